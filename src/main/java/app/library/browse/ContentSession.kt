package app.library.browse

import app.data.query.ProgramStageDao
import app.settings.SettingsStore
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
}
