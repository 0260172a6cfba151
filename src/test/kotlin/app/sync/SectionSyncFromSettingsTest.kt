package app.sync

import app.ui.settings.SettingsScreenDriver
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * One section of a provider synced again from the settings screen (Live only), through SyncManager's section
 * retry (ProviderSyncTask, SyncStageRunner): the live channels come and the films don't; with the panel gone
 * the retry fails with its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SectionSyncFromSettingsTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun liveOnlySyncRunsTheLiveSectionAndReportsItsFailure() {
        val panel = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()
        val panelId = runBlocking {
            screen.database.providerDao().insert(ProviderEntity(name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = panel.baseUrl, username = "demo", password = "demo", epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE))
        }
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionUntil("Panel")
        screen.click("Panel")
        screen.waitFor { "Live only" in it }
        screen.click("Live only")
        screen.scrollSectionToEnd() // the outcome line is under the playlist controls (ProviderControls)
        screen.waitFor { "Provider synced" in it }
        assertTrue(runBlocking { screen.database.channelDao().getChannelsByProvider(panelId).first() }.isNotEmpty())
        assertTrue(runBlocking { screen.database.movieDao().getByProvider(panelId) }.isEmpty())

        panel.close()
        screen.scrollSectionToStart()
        screen.scrollSectionUntil("Panel") // the provider list is under the guide sources (SettingsListContent)
        screen.click("Panel")
        screen.waitFor { "Live only" in it }
        screen.click("Live only")
        screen.scrollSectionToEnd()
        screen.waitFor { texts -> texts.any { it.startsWith("Retry failed") } }
    }
}
