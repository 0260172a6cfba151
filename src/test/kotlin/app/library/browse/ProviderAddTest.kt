package app.library.browse

import app.command.M3uProviderSetupCommand
import app.command.StalkerProviderSetupCommand
import app.m3u.M3uParser
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import app.sync.SyncManager
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.repository.EpgRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.stalker.PortalData
import stubs.servers.stalker.StalkerPortalServer
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** The setup screen's M3U playlist and Stalker portal saved through ProviderRepositoryImpl and synced. */
@RunWith(RobolectricTestRunner::class)
class ProviderAddTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    private val panel = XtreamPanelServer(PanelData.load(File("stubs/servers/xtream-panel/provider-data.json"))).start()
    private val portal = StalkerPortalServer(PortalData.load(File("stubs/servers/stalker-portal/portal-data.json"))).start()
    private val okHttp = OkHttpClient()
    private val json = NetworkModule.provideXtreamJson()
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    private val metadata = SyncMetadataRepository(DatabaseModule.provideSyncMetadataDao(database))
    private val transactions = DatabaseTransactionRunner(database)
    private val stalker = NetworkModule.provideStalkerApiService(okHttp, json)

    // As ProviderFactory builds them (cases 7 and 21).
    private val syncManager = SyncManager(
        context, DatabaseModule.provideProviderDao(database), DatabaseModule.provideChannelDao(database),
        DatabaseModule.provideMovieDao(database), DatabaseModule.provideSeriesDao(database),
        DatabaseModule.provideProgramDao(database), DatabaseModule.provideCategoryDao(database),
        DatabaseModule.provideCatalogSyncDao(database), DatabaseModule.provideTmdbIdentityDao(database),
        stalker, json, M3uParser(),
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EpgRepository::class.java)) { _, _, _ -> null } as EpgRepository,
        object : com.bririro.domain.repository.EpgSourceRepository {}, okHttp, CredentialCryptoImpl(context), metadata, transactions, settings,
    )
    private val providers = ProviderRepositoryImpl(
        DatabaseModule.provideProviderDao(database), DatabaseModule.provideChannelDao(database), DatabaseModule.provideProgramDao(database),
        stalker, NetworkModule.provideXtreamApiService(okHttp, json), CredentialCryptoImpl(context), settings, syncManager, metadata, transactions,
    )

    @After
    fun close() {
        // The background syncs the saves started end before the database closes.
        Thread.sleep(300)
        val deadline = System.currentTimeMillis() + 20_000
        while (syncManager.syncJobs.values.any { it.isLocked } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        panel.close()
        portal.close()
        database.close()
    }

    private suspend fun channelsOf(providerId: Long): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            val names = DatabaseModule.provideChannelDao(database).getChannelsByProvider(providerId).first().map { it.name }
            if (names.isNotEmpty()) return names.sorted()
            Thread.sleep(100)
        }
        return emptyList()
    }

    @Test
    fun aPlaylistAndAPortalAreSavedActiveAndSynced() = runBlocking {
        val playlist = "${panel.baseUrl}/get.php?username=demo&password=demo&type=m3u&output=ts"
        val m3u = (providers.addM3uProvider(M3uProviderSetupCommand(playlist, "Home", ProviderEpgSyncMode.SKIP, false, null)) as Result.Success).data
        assertEquals(ProviderType.M3U to m3u.id, providers.getActiveProvider().first()!!.type to providers.getActiveProviderId())
        assertEquals(listOf("Classic Films", "Demo News", "Demo Sports 1", "Demo World"), channelsOf(m3u.id))

        // A second playlist is a provider of its own; the same address again updates the first.
        val other = (providers.addM3uProvider(M3uProviderSetupCommand("$playlist&x=1", "Other", ProviderEpgSyncMode.SKIP, false, null)) as Result.Success).data
        assertTrue(other.id != m3u.id)
        assertEquals(m3u.id, (providers.addM3uProvider(M3uProviderSetupCommand(playlist, "Renamed", ProviderEpgSyncMode.SKIP, false, null)) as Result.Success).data.id)

        // A portal that doesn't know the MAC saves nothing.
        val unknown = StalkerProviderSetupCommand(portal.portalUrl, "00:1A:79:00:00:99", "Portal", "MAG250", "UTC", "en", ProviderEpgSyncMode.SKIP, null)
        assertTrue(providers.addStalkerProvider(unknown) is Result.Error)
        assertEquals(2, providers.getProviders().first().size)

        val box = (providers.addStalkerProvider(unknown.copy(macAddress = "00:1a:79:00:00:01")) as Result.Success).data
        assertEquals(box.id, providers.getActiveProviderId())
        assertTrue(channelsOf(box.id).isNotEmpty())
    }
}
