package app.ui.settings

import app.sync.SyncManager
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.SyncState
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** From the program's start: a provider's running sync shows its step on the settings screen's sync indicator. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsSyncIndicatorTest {
    private val screen = SettingsScreenDriver()
    // A panel that accepts the connection and never answers, so the sync stays at its step.
    private val panel = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val held = mutableListOf<Socket>()

    // The indicator's spinner asks for a frame on every frame; with the choreographer paused a frame comes only as the
    // test's waits move the clock, so the main looper's idling ends while the sync runs.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun close() {
        panel.close()
        synchronized(held) { held.forEach { it.close() } }
    }

    @Test
    fun aRunningSyncShowsItsStepOnTheIndicator() {
        thread { runCatching { while (true) panel.accept().also { synchronized(held) { held += it } } } }
        val providerId = runBlocking {
            screen.database.providerDao().insert(
                ProviderEntity(
                    name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = "http://127.0.0.1:${panel.localPort}", username = "demo",
                    password = "demo", epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
                ),
            )
        }
        screen.openSettings()
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val syncManager = graph.syncManagerProvider.get() as SyncManager
        thread { runBlocking { syncManager.syncProvider(providerId, force = true) } }
        screen.waitFor { texts ->
            val step = (syncManager.syncStates.value[providerId] as? SyncState.Syncing)?.phase?.takeIf { it.isNotBlank() } ?: "Syncing Content"
            syncManager.syncStates.value[providerId] is SyncState.Syncing && step in texts
        }
    }
}
