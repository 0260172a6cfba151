package app.ui.sync

import app.ui.settings.SettingsScreenDriver
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/**
 * From the start: a provider's full sync started in Settings > EPG Sources shows in the sync indicator on the home
 * and on the guide while it runs ("Sync 1/1"), then its failure ("Sync Failed") when the panel drops the connections.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SyncIndicatorFromTheStartTest {
    private val screen = SettingsScreenDriver()
    // A panel that accepts the connection and never answers until it is closed.
    private val panel = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val held = mutableListOf<Socket>()


    @After
    fun close() {
        panel.close()
        synchronized(held) { held.forEach { it.close() } }
    }

    @Test
    fun followsARunningSyncUntilItFails() {
        // A connection accepted once the panel has closed is dropped at once, as a closed panel refuses it.
        thread { runCatching { while (true) panel.accept().also { synchronized(held) { if (panel.isClosed) it.close() else held += it } } } }
        runBlocking {
            screen.database.providerDao().insert(
                ProviderEntity(
                    name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = "http://127.0.0.1:${panel.localPort}", username = "demo",
                    password = "demo", epgSyncMode = ProviderEpgSyncMode.UPFRONT, status = ProviderStatus.ACTIVE,
                ),
            )
        }
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionUntil("Rename Panel")
        screen.click("Panel")
        screen.waitFor { "Full" in it }
        screen.click("Full")
        screen.waitFor { !screen.dialogShown() }

        // Frames come only as the waits move the clock from here: the indicator's spinner animates without end, and a
        // vsync that moves the clock itself would keep the looper busy for ever.
        // The home (the settings' Home entry: Back waits while the settings' sync overlay shows), then the guide, show
        // the running sync.
        ShadowChoreographer.setPaused(true)
        screen.click("H")
        screen.waitFor { texts -> "Guide" in texts && texts.any { it.startsWith("Syncing Content") && it.endsWith("Sync 1/1") } }
        screen.click("Guide")
        screen.waitFor { texts -> texts.any { Regex("\\d\\d:\\d\\d – \\d\\d:\\d\\d").matches(it) } && texts.any { it.endsWith("Sync 1/1") } }

        // The panel drops the connection: the sync fails and the indicator says so. The sync's request reaches the
        // panel only after its state shows, so the panel waits for it, then stops listening before it drops what it holds.
        screen.waitFor { synchronized(held) { held.isNotEmpty() } }
        panel.close()
        synchronized(held) { held.forEach { it.close() } }
        screen.waitFor { texts -> texts.any { it.startsWith("Sync Failed") } }
    }
}
