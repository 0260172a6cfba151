package app.ui.settings

import app.settings.ContentSettingsRepository
import app.waitFor
import com.bririro.app.di.DatabaseModule
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The alternate server: the login entered in the settings' prompt moves the active provider onto the alternate panel
 * and syncs it there (the given AlternateServerSync); switching back restores the default login (AltServerToggleCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsAlternateServerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(context)
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    private val data = PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())
    private val home = XtreamPanelServer(data).start()
    private val alternate = XtreamPanelServer(data).start()

    @After
    fun close() {
        home.close()
        alternate.close()
        System.clearProperty("bririro.panel.alternateUrl")
        database.close()
    }

    @Test
    fun theAlternateLoginMovesTheProviderAndSwitchingBackRestoresIt() {
        System.setProperty("bririro.panel.alternateUrl", alternate.baseUrl)
        val providerId = runBlocking {
            database.providerDao().insert(
                ProviderEntity(
                    name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = home.baseUrl, username = "demo", password = "demo",
                    epgSyncMode = ProviderEpgSyncMode.UPFRONT, status = ProviderStatus.ACTIVE, isActive = true,
                ),
            )
        }
        val model = SettingsTestGraph.settingsViewModel(context, database, settings)
        waitFor { model.uiState.value.activeProvider?.id == providerId }

        model.submitAlternateServerCredentials(" demo ", "demo")
        waitFor(60_000L) { runBlocking { settings.alternateServerEnabled.first() } && model.alternateServerJob?.isCompleted == true }
        assertEquals(AlternateServerPrompt(), model.uiState.value.alternateServerPrompt)
        val moved = runBlocking { database.providerDao().getById(providerId)!! }
        assertEquals(alternate.baseUrl, moved.serverUrl)
        assertEquals(Triple("demo", "demo", home.baseUrl), runBlocking { settings.loadStoredCredentials() })
        assertTrue(runBlocking { database.channelDao().getChannelsByProvider(providerId).first() }.isNotEmpty())

        runBlocking { AltServerToggleCoroutine(model, forceOff = false).run() }
        assertEquals(home.baseUrl, runBlocking { database.providerDao().getById(providerId)!! }.serverUrl)
        assertFalse(runBlocking { settings.alternateServerEnabled.first() })
    }
}
