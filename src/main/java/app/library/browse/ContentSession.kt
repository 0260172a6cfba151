package app.library.browse

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.data.query.ProgramStageDao
import app.settings.SettingsStore
import app.settings.dataStore
import com.bririro.app.managers.ChannelStateStore

/**
 * A session of the content: the content settings and the parental unlock state of one screen's session, handed
 * together to the view models that show channels (ViewModelFactoryProvider builds one for HomeViewModel and
 * MultiViewViewModel), or a guide import's staging table, decoders and write order (EpgImportJob,
 * ChannelSyncLoop, ProgramInsertTask).
 */
class ContentSession private constructor() {
    lateinit var settingsStore: SettingsStore
        private set
    lateinit var channelStateStore: ChannelStateStore
        private set

    /** The guide import's staging table. */
    lateinit var programCache: ProgramStageDao
        private set
    lateinit var decoders: GuideDecoders
        private set
    val writeSerializer = WriteSerializer()

    constructor(settingsStore: SettingsStore, channelStateStore: ChannelStateStore) : this() {
        this.settingsStore = settingsStore
        this.channelStateStore = channelStateStore
    }

    constructor(programCache: ProgramStageDao, decoders: GuideDecoders) : this() {
        this.programCache = programCache
        this.decoders = decoders
    }

    /** Remembers [providerId] as the provider the home showed last (the home's source switch). */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveLastProviderId(providerId: Long) {
        val repository = settingsStore as? app.settings.ContentSettingsRepository ?: return
        repository.context.dataStore.edit { it[app.settings.SettingsKeys.lastActiveProviderId as Preferences.Key<Long>] = providerId }
    }

    /** The hidden category names (the content settings' hidden groups), as the home follows them (CollectCategoryNamesJob). */
    val categoryNames: kotlinx.coroutines.flow.Flow<List<String>>
        get() = (settingsStore as? app.settings.PreferencesRepository)?.hiddenGroups ?: kotlinx.coroutines.flow.flowOf(emptyList())

    /** The live TV mode's stored name (SettingsKeys.liveTvChannelMode), as the home's layout follows it (CategoryFlowCollector). */
    @Suppress("UNCHECKED_CAST")
    val homeLayoutSetting: kotlinx.coroutines.flow.Flow<String?>
        get() = (settingsStore as? app.settings.ContentSettingsRepository)?.context?.dataStore?.data
            ?.let { data -> kotlinx.coroutines.flow.flow { data.collect { emit(it[app.settings.SettingsKeys.liveTvChannelMode as Preferences.Key<String>]) } } }
            ?: kotlinx.coroutines.flow.flowOf(null)

    // auditR2
    /** The store RefreshDelayJob refreshes a session's content in (read only by RefreshDelayJob). */
    lateinit var database: RefreshDatabase

    /** Where RefreshDelayJob records a refresh's delay first (read only by RefreshDelayJob). */
    lateinit var timeStore: RefreshTimeStore

    /** What RefreshDelayJob calls on [database], in this order after the delay is recorded. */
    interface RefreshDatabase {
        suspend fun refreshContent(delayMs: Long)
        suspend fun completeRefresh(delayMs: Long)
    }

    /** What RefreshDelayJob calls on [timeStore]. */
    interface RefreshTimeStore {
        suspend fun record(delayMs: Long)
    }
}
