package app.ui.sync

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.bririro.domain.repository.EpgSourceRepository
import app.library.browse.SyncMetadataRepository
import app.m3u.M3uParser
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import app.sync.SyncManager
import app.waitFor
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.app.ui.components.sync.SyncIndicatorViewModel
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.repository.EpgRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/** The sync indicator follows a provider's sync: shown with its step while it runs, then its failure when the panel drops. */
@RunWith(RobolectricTestRunner::class)
class SyncIndicatorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(context)
    // A panel that accepts the connection and never answers until it is closed.
    private val panel = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val held = mutableListOf<Socket>()

    @After
    fun close() {
        panel.close()
        database.close()
    }

    @Test
    fun followsARunningSyncUntilItFails() {
        // A connection accepted once the panel has closed is dropped at once, as a closed panel refuses it.
        thread { runCatching { while (true) panel.accept().also { synchronized(held) { if (panel.isClosed) it.close() else held += it } } } }
        val json = NetworkModule.provideXtreamJson()
        val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
        // As ProviderFactory builds it (case 7); the guide repositories are not reached by this sync.
        val syncManager = SyncManager(
            context, database.providerDao(), database.channelDao(), database.movieDao(), database.seriesDao(), database.programDao(),
            database.categoryDao(), database.catalogSyncDao(), database.tmdbIdentityDao(),
            NetworkModule.provideStalkerApiService(OkHttpClient(), json), json, M3uParser(),
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EpgRepository::class.java)) { _, _, _ -> null } as EpgRepository,
            object : EpgSourceRepository {}, OkHttpClient(), CredentialCryptoImpl(context),
            SyncMetadataRepository(database.syncMetadataDao()), DatabaseTransactionRunner(database), settings,
        )
        val providerId = runBlocking {
            database.providerDao().insert(
                ProviderEntity(
                    name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = "http://127.0.0.1:${panel.localPort}", username = "demo",
                    password = "demo", epgSyncMode = ProviderEpgSyncMode.UPFRONT, status = ProviderStatus.ACTIVE,
                ),
            )
        }
        val model = SyncIndicatorViewModel(syncManager)
        model.viewModelScope.launch { model.syncState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SyncIndicatorUiState.DEFAULT, model.syncState.value)

        thread { runBlocking { syncManager.syncProvider(providerId, force = true) } }
        waitFor(15_000) { model.syncState.value.visible }
        assertTrue(!model.syncState.value.label.startsWith("Sync Failed"))

        // The panel drops the connection: the sync fails and the indicator says so. The sync's request reaches the
        // panel only after its state shows, so the panel waits for it, then stops listening before it drops what it
        // holds (a request that came in between would otherwise be held unanswered until the 30 s read timeout).
        waitFor(15_000) { synchronized(held) { held.isNotEmpty() } }
        panel.close()
        synchronized(held) { held.forEach { it.close() } }
        waitFor(15_000) { model.syncState.value.label.startsWith("Sync Failed") }
    }
}
