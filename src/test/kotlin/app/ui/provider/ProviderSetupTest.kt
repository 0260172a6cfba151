package app.ui.provider

import app.runUntil as runUntilOnMainLooper

import android.app.Application
import android.os.Looper
import app.settings.ContentSettingsRepository
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.app.pairing.PairingClient
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.PlaybackProgressRepository
import com.bririro.domain.repository.ProviderRepository
import com.bririro.domain.usecase.ProviderSetupUseCase
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.pairing.PairingStubServer
import stubs.servers.stalker.PortalData
import stubs.servers.stalker.StalkerPortalServer
import app.library.browse.ProviderRepositoryImpl
import app.library.browse.SyncMetadataRepository
import app.m3u.M3uParser
import app.security.CredentialCryptoImpl
import app.sync.SyncManager
import com.bririro.data.local.DatabaseTransactionRunner
import kotlinx.coroutines.runBlocking
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * Adding an Xtream provider through ProviderSetupViewModel (key 18) and the setup use case, against
 * the Xtream panel stand-in: an empty server and a wrong password show the setup's own errors, the
 * right account is saved and made active; a phone pairing shows a code and takes the account the
 * pairing stand-in is given for it. The provider repository is a small adapter that signs in with
 * the app's XtreamApiClient, as the data part's repository does. An M3U playlist with its XMLTV
 * guide and a Stalker portal are saved through ProviderRepositoryImpl as ProviderFactory builds it.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderSetupTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val panel = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()
    private val pairing = PairingStubServer().also {
        it.start()
        System.setProperty(PairingClient.BASE_URL_PROPERTY, it.baseUrl())
    }
    private val http = OkHttpClient()
    private val database = DatabaseModule.provideDatabase(app)
    private val settings = ContentSettingsRepository(app, database.channelPreferenceDao(), database.searchHistoryDao())
    private val saved = ArrayList<Provider>()
    private var active: Long? = null

    private val providers = object : ProviderRepository by unused() {
        override suspend fun validateAndUpdateProvider(
            serverUrl: String, username: String, password: String, providerName: String, xtreamFastSyncEnabled: Boolean,
            epgSyncMode: ProviderEpgSyncMode, stalkerMacAddress: String?, existingProviderId: Long?,
        ): Result<Provider> {
            val auth = XtreamApiClient(http, NetworkModule.provideXtreamJson(), serverUrl, username, password, 0L).authenticate()
            if (auth !is Result.Success || auth.data.userInfo.auth != 1) return Result.error("The server refused the username or password.")
            val provider = Provider(id = saved.size + 1L, name = providerName, type = ProviderType.XTREAM_CODES, serverUrl = serverUrl, username = username)
            saved += provider
            return Result.Success(provider)
        }
        override suspend fun setActiveProvider(providerId: Long) { active = providerId }
    }

    private val viewModel = ProviderSetupViewModel(
        providers,
        unused<LiveSourceRepository>(),
        ProviderSetupUseCase(settings, providers),
        settings,
        unused<com.bririro.domain.repository.ChannelRepository>(),
        unused<EpgRepository>(),
        PlaybackProgressRepository(database.programDao(), database.programStageDao()),
        PairingClient(http),
    )

    @After
    fun stop() {
        panel.close()
        pairing.close()
        database.close()
        System.clearProperty(PairingClient.BASE_URL_PROPERTY)
    }

    private fun runUntil(condition: () -> Boolean) = runUntilOnMainLooper(timeoutMs = 15_000L, advanceMs = 100L, condition = condition)

    @Test
    fun xtreamAccountWithItsErrorsAndByPairing() {
        viewModel.submitCredentials("Demo", "", "demo", "demo")
        assertEquals("Enter the server URL.", viewModel.uiState.value.validationError)

        viewModel.submitCredentials("Demo", panel.baseUrl, "demo", "wrong")
        assertTrue(runUntil { !viewModel.uiState.value.isLoading && viewModel.uiState.value.error != null })
        assertEquals(null, viewModel.uiState.value.loginSuccess)
        assertTrue(saved.isEmpty())

        viewModel.submitCredentials("Demo", panel.baseUrl, "demo", "demo")
        assertTrue(runUntil { viewModel.uiState.value.loginSuccess == true })
        assertEquals(saved.single().id, viewModel.uiState.value.createdProviderId)
        assertEquals(saved.single().id, active)

        // Pairing: the TV shows a code, the phone hands the account over for it.
        viewModel.startPairing()
        assertTrue(runUntil { viewModel.pairing.value is PairingCodeShown })
        val code = (viewModel.pairing.value as PairingCodeShown).session.code
        http.newCall(
            Request.Builder().url("${pairing.baseUrl()}/pair/$code")
                .post("""{"type":"xtream","name":"Phone Panel","server":"${panel.baseUrl}","username":"demo","password":"demo"}""".toRequestBody("application/json".toMediaType()))
                .build(),
        ).execute().close()
        assertTrue(runUntil { saved.size == 2 && viewModel.pairing.value == null })
        assertNotNull(saved[1].serverUrl.takeIf { it == panel.baseUrl })
        assertEquals("Phone Panel", saved[1].name)
    }

    @Test
    fun m3uPlaylistWithItsGuideAndAStalkerPortal() {
        val portal = StalkerPortalServer(PortalData.load(File("stubs/servers/stalker-portal/portal-data.json"))).start()
        val json = NetworkModule.provideXtreamJson()
        val stalker = NetworkModule.provideStalkerApiService(http, json)
        val metadata = SyncMetadataRepository(DatabaseModule.provideSyncMetadataDao(database))
        val transactions = DatabaseTransactionRunner(database)
        val syncManager = SyncManager(
            app, database.providerDao(), database.channelDao(), database.movieDao(), database.seriesDao(), database.programDao(),
            database.categoryDao(), DatabaseModule.provideCatalogSyncDao(database), DatabaseModule.provideTmdbIdentityDao(database),
            stalker, json, M3uParser(), unused<EpgRepository>(), object : com.bririro.domain.repository.EpgSourceRepository {}, http, CredentialCryptoImpl(app),
            metadata, transactions, settings,
        )
        val repository = ProviderRepositoryImpl(
            database.providerDao(), database.channelDao(), database.programDao(), stalker, NetworkModule.provideXtreamApiService(http, json),
            CredentialCryptoImpl(app), settings, syncManager, metadata, transactions,
        )
        val setup = ProviderSetupViewModel(
            repository, unused<LiveSourceRepository>(), ProviderSetupUseCase(settings, repository), settings,
            unused<com.bririro.domain.repository.ChannelRepository>(), unused<EpgRepository>(),
            PlaybackProgressRepository(database.programDao(), database.programStageDao()), PairingClient(http),
        )
        try {
            val guide = "${panel.baseUrl}/xmltv.php?username=demo&password=demo"
            setup.saveProvider("Home", "", "", "", guide, "${panel.baseUrl}/get.php?username=demo&password=demo&type=m3u&output=ts")
            assertTrue(runUntil { setup.uiState.value.loginSuccess == true })
            val m3u = runBlocking { repository.getProvider(setup.uiState.value.createdProviderId!!)!! }
            assertEquals(Triple(ProviderType.M3U, guide, m3u.id), Triple(m3u.type, m3u.epgUrl, runBlocking { repository.getActiveProviderId() }))

            // A portal that doesn't know the MAC shows the setup's error; the known box is saved and made active.
            setup.connectPortal("Box", portal.portalUrl, "", "", "00:1A:79:00:00:99", "MAG250")
            assertTrue(runUntil { !setup.uiState.value.isLoading && setup.uiState.value.error != null })
            setup.connectPortal("Box", portal.portalUrl, "", "", "00:1a:79:00:00:01", "MAG250")
            assertTrue(runUntil { setup.uiState.value.setupComplete && setup.uiState.value.createdProviderId != m3u.id })
            val box = runBlocking { repository.getProvider(setup.uiState.value.createdProviderId!!)!! }
            assertEquals(ProviderType.STALKER_PORTAL to box.id, box.type to runBlocking { repository.getActiveProviderId() })
        } finally {
            val deadline = System.currentTimeMillis() + 20_000
            while (syncManager.syncJobs.values.any { it.isLocked } && System.currentTimeMillis() < deadline) Thread.sleep(100)
            portal.close()
        }
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used by the provider setup")
        } as T
    }
}
