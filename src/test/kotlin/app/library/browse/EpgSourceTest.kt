package app.library.browse

import androidx.datastore.preferences.core.edit
import app.epg.EpgMappingResolver
import app.m3u.M3uParser
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import app.sync.SyncManager
import app.xmltv.XmltvParser
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.EpgSource
import com.bririro.domain.model.ProviderEpgSourceAssignment
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** An XMLTV guide source added in the settings, assigned to a synced playlist and read by the guide (EpgRepositoryImpl). */
@RunWith(RobolectricTestRunner::class)
class EpgSourceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    private val okHttp = OkHttpClient()
    private val json = NetworkModule.provideXtreamJson()
    private val channels = DatabaseModule.provideChannelDao(database)
    private val programs = DatabaseModule.provideProgramDao(database)
    private val transactions = DatabaseTransactionRunner(database)
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())

    // As ProviderFactory builds them (cases 14 and 15, the guide repository and the sync manager).
    private val sources = EpgSourceRepositoryImpl(
        context, DatabaseModule.provideEpgSourceDao(database), DatabaseModule.provideProviderEpgSourceDao(database),
        DatabaseModule.provideChannelEpgMappingDao(database), DatabaseModule.provideEpgChannelDao(database),
        DatabaseModule.provideEpgProgrammeDao(database), XmltvParser(), okHttp,
        EpgMappingResolver(
            channels, DatabaseModule.provideChannelEpgMappingDao(database), DatabaseModule.provideProviderEpgSourceDao(database),
            DatabaseModule.provideEpgChannelDao(database), DatabaseModule.provideEpgProgrammeDao(database), programs,
        ),
        transactions,
    )
    private val guide = EpgRepositoryImpl(
        programs, DatabaseModule.provideProgramStageDao(database), channels, XmltvParser(), okHttp, transactions, sources,
        settings, CoroutineScope(Dispatchers.IO),
    )
    private val syncManager = SyncManager(
        context, DatabaseModule.provideProviderDao(database), channels,
        DatabaseModule.provideMovieDao(database), DatabaseModule.provideSeriesDao(database),
        programs, DatabaseModule.provideCategoryDao(database),
        DatabaseModule.provideCatalogSyncDao(database), DatabaseModule.provideTmdbIdentityDao(database),
        NetworkModule.provideStalkerApiService(okHttp, json), json, M3uParser(), guide, sources,
        okHttp, CredentialCryptoImpl(context), SyncMetadataRepository(DatabaseModule.provideSyncMetadataDao(database)), transactions, settings,
    )
    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun close() {
        servers.forEach { it.close() }
        database.close()
    }

    private fun panel(data: String, port: Int = 0) = XtreamPanelServer(PanelData.parse(data), port = port).start().also { servers += it }

    private fun playlist(streams: String) =
        """{"accounts":[{"username":"demo","password":"demo"}],"live":{"categories":[{"id":"1","name":"All"}],"streams":[$streams]}}"""

    @Test
    fun anAssignedSourceFeedsTheGuideOfThePlaylistsChannels() = runBlocking {
        context.dataStore.edit { it[SettingsKeys.EPG_TIME_OFFSET_MINUTES] = 0 }
        val guideServer = panel(
            """{"accounts":[{"username":"demo","password":"demo"}],
                "live":{"categories":[{"id":"1","name":"All"}],"streams":[{"id":1,"name":"News","category":"1","epg_id":"g.news"},
                                                                           {"id":2,"name":"Sports One","category":"1","epg_id":"g.sports"}]},
                "guide":[{"channel":"g.news","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T07:00:00Z","title":"Morning News"},
                         {"channel":"g.sports","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T08:00:00Z","title":"Match Replay"}]}""",
        )
        val list = panel(playlist("""{"id":11,"name":"News","category":"1","epg_id":"g.news"}"""))
        val providerId = DatabaseModule.provideProviderDao(database).insert(
            ProviderEntity(name = "Playlist", type = ProviderType.M3U, m3uUrl = "${list.baseUrl}/get.php?username=demo&password=demo&type=m3u&output=ts",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE),
        )
        assertTrue(syncManager.syncProvider(providerId, force = true) is Result.Success)
        val window = Instant.parse("2026-12-14T05:00:00Z").toEpochMilli() to Instant.parse("2026-12-14T09:00:00Z").toEpochMilli()
        suspend fun shown(): Map<String, List<String>> {
            val ids = channels.getChannelsByProvider(providerId).first().map { it.id }
            return guide.getProgramsForChannels(providerId, ids, window.first, window.second).filterValues { it.isNotEmpty() }.mapValues { (_, l) -> l.map { it.title } }
        }

        assertTrue(sources.addEpgSource("not an address", "Broken") is Result.Error)
        val source = (sources.addEpgSource("${guideServer.baseUrl}/xmltv.php?username=demo&password=demo", "My guide") as Result.Success).data
        assertTrue(sources.assignEpgSourceToProvider(providerId, source.id, 1) is Result.Success)
        assertEquals(listOf("My guide"), sources.observeEpgAssignments(providerId).first().map { it.epgSourceName })
        assertEquals(mapOf("g.news" to listOf("Morning News")), shown())

        // The playlist gains a channel the guide names otherwise (no tvg-id): the next sync matches it by name.
        list.close()
        panel(playlist("""{"id":11,"name":"News","category":"1","epg_id":"g.news"},{"id":12,"name":"SPORTS one","category":"1"}"""), port = list.port)
        assertTrue(syncManager.syncProvider(providerId, force = true) is Result.Success)
        val sports = channels.getChannelsByProvider(providerId).first().single { it.name == "SPORTS one" }
        val expected = mapOf("g.news" to listOf("Morning News"), (sports.epgChannelId ?: sports.streamId.toString()) to listOf("Match Replay"))
        assertEquals(expected, shown())
        assertEquals("EXTERNAL", guide.getChannelMapping(providerId, sports.id)!!.sourceType)

        // The source stops answering: the failure is recorded and the last guide stays.
        guideServer.close()
        assertTrue(sources.refreshEpg(source.id, force = true) is Result.Error)
        assertNotNull(sources.observeSources().first().single().lastError)
        assertEquals(expected, shown())

        sources.removeSource(providerId, source.id)
        assertTrue(shown().isEmpty())
        sources.deleteEpgSource(source.id)
        assertTrue(sources.observeSources().first().isEmpty())
    }

    @Test
    fun theSourceFirstInTheProvidersOrderWinsAndReorderingSwapsIt() = runBlocking<Unit> {
        context.dataStore.edit { it[SettingsKeys.EPG_TIME_OFFSET_MINUTES] = 0 }
        fun guideOf(title: String) = panel(
            """{"accounts":[{"username":"demo","password":"demo"}],
                "live":{"categories":[{"id":"1","name":"All"}],"streams":[{"id":1,"name":"News","category":"1","epg_id":"g.news"}]},
                "guide":[{"channel":"g.news","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T07:00:00Z","title":"$title"}]}""",
        )
        val list = panel(playlist("""{"id":11,"name":"News","category":"1","epg_id":"g.news"}"""))
        val providerId = DatabaseModule.provideProviderDao(database).insert(
            ProviderEntity(name = "Playlist", type = ProviderType.M3U, m3uUrl = "${list.baseUrl}/get.php?username=demo&password=demo&type=m3u&output=ts",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE),
        )
        assertTrue(syncManager.syncProvider(providerId, force = true) is Result.Success)
        val ids = channels.getChannelsByProvider(providerId).first().map { it.id }
        val start = Instant.parse("2026-12-14T05:00:00Z").toEpochMilli()
        suspend fun title() = guide.getProgramsForChannels(providerId, ids, start, start + 4 * 3_600_000L).getValue("g.news").single().title

        val addressA = "${guideOf("From A").baseUrl}/xmltv.php?username=demo&password=demo"
        val addressB = "${guideOf("From B").baseUrl}/xmltv.php?username=demo&password=demo"
        val sourceA = (sources.addEpgSource(addressA, "A") as Result.Success<EpgSource>).data
        val sourceB = (sources.addEpgSource(addressB, "B") as Result.Success<EpgSource>).data
        sources.assignEpgSourceToProvider(providerId, sourceA.id, 1)
        sources.assignEpgSourceToProvider(providerId, sourceB.id, 2)
        assertEquals("From A", title())

        sources.reorderSources(providerId, sourceA.id, 2, sourceB.id, 1)
        val order: List<ProviderEpgSourceAssignment> = sources.observeEpgAssignments(providerId).first()
        assertEquals(listOf("B", "A"), order.map { it.epgSourceName })
        assertEquals("From B", title())
    }
}
