package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.bririro.app.di.DatabaseModule
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.LiveChannelGroupingMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings screen's save actions write the shared store; each value is read back as stored, clamped or rounded. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private suspend fun save(action: Any) {
        SettingsStore.getDataStore2(context).edit(action as suspend (MutablePreferences) -> Unit)
    }

    private suspend fun read(key: Preferences.Key<*>): Any? = SettingsStore.getDataStore(context).data.first()[key]

    @Test
    fun everySaveActionIsStoredAndReadBack() = runBlocking {
        save(SaveBooleanSettingAction(true, null))
        save(SaveBooleanSettingBAction(false, null))
        save(SaveBooleanAsIntSettingAction(true, null))
        save(SaveGroupingMode(LiveChannelGroupingMode.values().last(), null))
        save(SaveChannelLabelModeAction(GroupedChannelLabelMode.values().first(), null))
        save(SaveStringSettingBAction("compact", null))
        save(SaveLongSettingBAction(42L, null))
        save(ConfirmExitOnBackUpdate(true, null))
        save(CustomUserAgentUpdate("  MyAgent/1.0 ", null))
        save(PlaybackSpeedUpdate(3.0f, null))
        save(DefaultIdleStandbyTimerUpdate(50, null))
        save(SaveHiddenGroupsAction(setOf("b", "a"), null))

        assertEquals(true, read(SettingsKeys.recordingWifiOnly))
        assertEquals(false, read(SettingsKeys.showAllChannelsCategory))
        assertEquals(1, read(SettingsKeys.guideFavoritesOnly))
        assertEquals(LiveChannelGroupingMode.values().last().storageValue, read(SettingsKeys.liveChannelGroupingMode))
        assertEquals(GroupedChannelLabelMode.values().first().storageValue, read(SettingsKeys.groupedChannelLabelMode))
        assertEquals("compact", read(SettingsKeys.guideDensity))
        assertEquals(42L, read(SettingsKeys.guideDefaultCategoryId))
        assertEquals(true, read(SettingsKeys.confirmExitOnBack))
        assertEquals("MyAgent/1.0", read(SettingsKeys.customUserAgent))
        assertEquals("2.0", read(SettingsKeys.playerPlaybackSpeed))
        assertEquals(45, read(SettingsKeys.defaultIdleStandbyTimerMinutes))
        assertEquals("a,b", read(SettingsKeys.hiddenGroups))

        save(SaveHiddenGroupsAction(emptySet<String>(), null))
        assertNull(read(SettingsKeys.hiddenGroups))
    }

    @Test
    fun channelNumberingIsReadBackThroughTheSettingsRepository() = runBlocking {
        val database = DatabaseModule.provideDatabase(context)
        val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
        settings.setLiveTvChannelNumberingMode(ChannelNumberingMode.HIDDEN)
        assertEquals(ChannelNumberingMode.HIDDEN, settings.liveTvChannelNumberingMode.first())
        settings.setLiveTvChannelNumberingMode(ChannelNumberingMode.GROUP)
        assertEquals(ChannelNumberingMode.GROUP, settings.liveTvChannelNumberingMode.first())
        database.close()
    }
}
