package app.sync

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bririro.domain.repository.EpgSourceRepository
import app.m3u.M3uParser
import app.library.browse.SyncMetadataRepository
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.sync.SyncWorkerEntryPoint
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.model.SyncState
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.servers.stalker.PortalData
import stubs.servers.stalker.StalkerPortalServer
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** The application graph as the sync workers reach it (Hilt's entry point): only the SyncManager. */
class SyncTestApp : Application(), GeneratedComponentManager<Any> {
    lateinit var syncManager: SyncManager

    override fun generatedComponent(): Any = object : SyncWorkerEntryPoint, GeneratedComponent {
        override fun syncManager() = this@SyncTestApp.syncManager
    }
}

/** Providers of each kind synced into the database by SyncManager and the sync workers, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SyncTestApp::class)
class ProviderSyncTest {
    private val context = RuntimeEnvironment.getApplication() as SyncTestApp
    private lateinit var database: BririRoDatabase
    private lateinit var syncManager: SyncManager
    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun setUp() {
        database = DatabaseModule.provideDatabase(context)
        val json = NetworkModule.provideXtreamJson()
        val preferences = ContentSettingsRepository(
            context, DatabaseModule.provideChannelPreferenceDao(database), DatabaseModule.provideSearchHistoryDao(database),
        )
        // As ProviderFactory builds it (case 7).
        syncManager = SyncManager(
            context, DatabaseModule.provideProviderDao(database), DatabaseModule.provideChannelDao(database),
            DatabaseModule.provideMovieDao(database), DatabaseModule.provideSeriesDao(database),
            DatabaseModule.provideProgramDao(database), DatabaseModule.provideCategoryDao(database),
            DatabaseModule.provideCatalogSyncDao(database), DatabaseModule.provideTmdbIdentityDao(database),
            NetworkModule.provideStalkerApiService(OkHttpClient(), json), json, M3uParser(),
            // The graph's guide repository: the XMLTV guide goes through its staged import.
            app.library.browse.EpgRepositoryImpl(
                DatabaseModule.provideProgramDao(database), DatabaseModule.provideProgramStageDao(database),
                DatabaseModule.provideChannelDao(database), app.xmltv.XmltvParser(), OkHttpClient(), DatabaseTransactionRunner(database),
                object : EpgSourceRepository {}, preferences, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
            ),
            object : EpgSourceRepository {},
            OkHttpClient(), CredentialCryptoImpl(context),
            SyncMetadataRepository(DatabaseModule.provideSyncMetadataDao(database)),
            DatabaseTransactionRunner(database), preferences,
        )
        context.syncManager = syncManager
    }

    @After
    fun tearDown() {
        servers.forEach { it.close() }
        database.close()
    }

    private fun panel(data: PanelData, port: Int = 0) = XtreamPanelServer(data, port = port).start().also { servers += it }

    private fun provider(type: ProviderType, epgMode: ProviderEpgSyncMode, url: String, m3uUrl: String = "", mac: String = "") = runBlocking {
        DatabaseModule.provideProviderDao(database).insert(
            ProviderEntity(
                name = type.name, type = type, serverUrl = url, username = "demo", password = "demo", m3uUrl = m3uUrl,
                stalkerMacAddress = mac, epgSyncMode = epgMode, status = ProviderStatus.ACTIVE,
            ),
        )
    }

    private suspend fun counts(providerId: Long) = listOf(
        DatabaseModule.provideCategoryDao(database).getCategoriesNow(providerId, ContentType.LIVE).size,
        DatabaseModule.provideChannelDao(database).getChannelsByProvider(providerId).first().size,
        DatabaseModule.provideProgramDao(database).getByProvider(providerId).size,
        DatabaseModule.provideMovieDao(database).getByProvider(providerId).size,
        DatabaseModule.provideSeriesDao(database).getByProvider(providerId).size,
    )

    @Test
    fun periodicWorkerSyncsXtreamM3uAndStalkerProviders() = runBlocking<Unit> {
        val xtream = panel(
            PanelData.parse(
                """
                {"accounts":[{"username":"demo","password":"demo"}],
                 "live":{"categories":[{"id":"1","name":"News"},{"id":"2","name":"Sports"}],
                         "streams":[{"id":1001,"name":"Demo News","category":"1","epg_id":"demo.news"},
                                    {"id":2001,"name":"Demo Sports","category":"2","epg_id":"demo.sports"}]},
                 "vod":{"categories":[{"id":"10","name":"Drama"}],"streams":[{"id":5001,"name":"The Long Road","category":"10"}]},
                 "series":{"categories":[{"id":"20","name":"Crime"}],"items":[{"id":7001,"name":"Harbour Lights","category":"20"}]},
                 "guide":[{"channel":"demo.news","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T07:00:00Z","title":"Morning News"},
                          {"channel":"demo.sports","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T08:00:00Z","title":"Match Replay"}]}
                """.trimIndent(),
            ),
        )
        val portal = StalkerPortalServer(
            PortalData.parse(
                """
                {"macs":[{"mac":"00:1A:79:00:00:01","end_date":"2030-01-01"}],
                 "genres":[{"id":"1","title":"News"}],
                 "channels":[{"id":"101","name":"Portal News","number":"1","genre":"1","xmltv_id":"portal.news"}],
                 "vod_categories":[{"id":"30","title":"Films"}],
                 "vod":[{"id":"3001","name":"Portal Feature","category":"30"}],
                 "guide":[{"channel":"portal.news","start":"2026-12-14T06:00:00Z","stop":"2030-12-14T08:00:00Z","name":"Rolling News"}]}
                """.trimIndent(),
            ),
        ).start().also { servers += it }
        val xtreamId = provider(ProviderType.XTREAM_CODES, ProviderEpgSyncMode.UPFRONT, xtream.baseUrl)
        // The playlist names its guide in its header (url-tvg).
        val m3uId = provider(ProviderType.M3U, ProviderEpgSyncMode.UPFRONT, "", "${xtream.baseUrl}/get.php?username=demo&password=demo&type=m3u&output=ts")
        // Background EPG mode: the guide comes with BackgroundEpgSyncWorker after the catalogue.
        val stalkerId = provider(ProviderType.STALKER_PORTAL, ProviderEpgSyncMode.BACKGROUND, portal.portalUrl, mac = "00:1A:79:00:00:01")

        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100),
        )
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        ProviderSyncScheduler.schedulePeriodicSync(context, 6)

        val providers = DatabaseModule.provideProviderDao(database)
        val programmes = DatabaseModule.provideProgramDao(database)
        val deadline = System.currentTimeMillis() + 60_000
        while ((listOf(xtreamId, m3uId, stalkerId).any { providers.getById(it)!!.lastSyncedAt == 0L } ||
                programmes.getByProvider(stalkerId).isEmpty()) && System.currentTimeMillis() < deadline
        ) {
            connected()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }

        // live categories, channels, programmes, movies, series
        assertEquals(listOf(2, 2, 2, 1, 1), counts(xtreamId))
        assertEquals(listOf(2, 2, 2, 0, 0), counts(m3uId))
        assertEquals(listOf(1, 1, 1, 1, 0), counts(stalkerId))
        val news = DatabaseModule.provideChannelDao(database).getChannelsByProvider(m3uId).first().first { it.name == "Demo News" }
        assertEquals("News" to "demo.news", news.categoryName to news.epgChannelId)
        assertEquals("SUCCESS", syncManager.syncMetadataRepository.getSyncMetadata(xtreamId)!!.lastSyncStatus)
        WorkManager.getInstance(context).cancelAllWork()
    }

    /** Robolectric reports no network changes by itself: tell WorkManager's network listeners that one is up. */
    private fun connected() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    private val before = PanelData.parse(
        """
        {"accounts":[{"username":"demo","password":"demo"}],
         "live":{"categories":[{"id":"1","name":"News"}],
                 "streams":[{"id":11,"name":"One","category":"1","epg_id":"one"},{"id":12,"name":"Two","category":"1"}]},
         "vod":{"categories":[{"id":"5","name":"Films"}],"streams":[{"id":51,"name":"Old Film","category":"5"},{"id":53,"name":"Gone Film","category":"5"}]},
         "guide":[{"channel":"one","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T07:00:00Z","title":"Early"}]}
        """.trimIndent(),
    )

    @Test
    fun secondSyncUpdatesAddsAndPrunes() = runBlocking {
        val first = panel(before)
        val id = provider(ProviderType.XTREAM_CODES, ProviderEpgSyncMode.UPFRONT, first.baseUrl)
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Success)
        val channels = DatabaseModule.provideChannelDao(database)
        val oneRow = channels.getChannelsByProvider(id).first().first { it.streamId == 11L }.id
        // A film half watched before the resync (the films go through the staged import).
        val movies = DatabaseModule.provideMovieDao(database)
        val oldFilm = movies.getByProvider(id).first { it.streamId == 51L }
        movies.insert(oldFilm.copy(watchProgress = 90_000L, watchCount = 1))

        first.close()
        panel(
            PanelData.parse(
                """
                {"accounts":[{"username":"demo","password":"demo"}],
                 "live":{"categories":[{"id":"1","name":"Headlines"}],
                         "streams":[{"id":11,"name":"One HD","category":"1","epg_id":"one"},{"id":13,"name":"Three","category":"1"}]},
                 "vod":{"categories":[{"id":"5","name":"Films"}],"streams":[{"id":51,"name":"Old Film Restored","category":"5"},{"id":52,"name":"New Film","category":"5"}]},
                 "guide":[{"channel":"one","start":"2026-12-14T07:00:00Z","stop":"2026-12-14T08:00:00Z","title":"Later"}]}
                """.trimIndent(),
            ),
            port = first.port,
        )
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Success)

        val after = channels.getChannelsByProvider(id).first().associateBy { it.streamId }
        assertEquals(setOf(11L, 13L), after.keys)
        assertEquals("One HD" to oneRow, after.getValue(11L).name to after.getValue(11L).id)
        assertEquals(listOf("Headlines"), DatabaseModule.provideCategoryDao(database).getCategoriesNow(id, ContentType.LIVE).map { it.name })
        // The changed film keeps its row and watch state, the new one comes in and the one no longer listed goes.
        val films = movies.getByProvider(id).associateBy { it.streamId }
        assertEquals(setOf(51L, 52L), films.keys)
        val restored = films.getValue(51L)
        assertEquals(listOf("Old Film Restored", oldFilm.id, 90_000L, 1), listOf(restored.name, restored.id, restored.watchProgress, restored.watchCount))
        assertEquals(listOf("Later"), DatabaseModule.provideProgramDao(database).getByProvider(id).map { it.title })
    }

    @Test
    fun failingServerKeepsLastGoodDataAndRecordsTheFailure() = runBlocking {
        val server = panel(before)
        val id = provider(ProviderType.XTREAM_CODES, ProviderEpgSyncMode.UPFRONT, server.baseUrl)
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Success)
        val good = counts(id)

        server.close()
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Error)

        assertEquals(good, counts(id))
        assertEquals("ERROR", syncManager.syncMetadataRepository.getSyncMetadata(id)!!.lastSyncStatus)
        assertTrue(syncManager.syncStates.value[id] is SyncState.Error)
    }
}
