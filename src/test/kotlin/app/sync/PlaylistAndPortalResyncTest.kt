package app.sync

import com.bririro.domain.repository.EpgSourceRepository
import app.library.browse.SyncMetadataRepository
import app.m3u.M3uParser
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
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

/** A second sync of an M3U playlist (with its XMLTV guide) and of a Stalker portal after their data changed, then a failing one. */
@RunWith(RobolectricTestRunner::class)
class PlaylistAndPortalResyncTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    private val json = NetworkModule.provideXtreamJson()
    private val channels = DatabaseModule.provideChannelDao(database)
    private val programs = DatabaseModule.provideProgramDao(database)

    // As ProviderFactory builds it (case 7).
    private val syncManager = SyncManager(
        context, DatabaseModule.provideProviderDao(database), channels,
        DatabaseModule.provideMovieDao(database), DatabaseModule.provideSeriesDao(database),
        programs, DatabaseModule.provideCategoryDao(database),
        DatabaseModule.provideCatalogSyncDao(database), DatabaseModule.provideTmdbIdentityDao(database),
        NetworkModule.provideStalkerApiService(OkHttpClient(), json), json, M3uParser(),
        app.library.browse.EpgRepositoryImpl(
            programs, DatabaseModule.provideProgramStageDao(database), channels, app.xmltv.XmltvParser(), OkHttpClient(),
            DatabaseTransactionRunner(database), object : EpgSourceRepository {}, ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao()), kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
        ),
        object : EpgSourceRepository {}, OkHttpClient(), CredentialCryptoImpl(context),
        SyncMetadataRepository(DatabaseModule.provideSyncMetadataDao(database)), DatabaseTransactionRunner(database),
        ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao()),
    )
    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun close() {
        servers.forEach { it.close() }
        database.close()
    }

    private fun provider(type: ProviderType, url: String, m3uUrl: String = "", mac: String = "") = runBlocking {
        DatabaseModule.provideProviderDao(database).insert(
            ProviderEntity(name = type.name, type = type, serverUrl = url, m3uUrl = m3uUrl, stalkerMacAddress = mac,
                epgSyncMode = ProviderEpgSyncMode.UPFRONT, status = ProviderStatus.ACTIVE),
        )
    }

    private suspend fun live(id: Long) = channels.getChannelsByProvider(id).first().associate { it.name to it.id }

    private suspend fun guide(id: Long) = programs.getByProvider(id).map { it.title }.sorted()

    private fun panel(live: String, guide: String, port: Int = 0) = XtreamPanelServer(
        PanelData.parse("""{"accounts":[{"username":"demo","password":"demo"}],"live":{"categories":[{"id":"1","name":"News"}],"streams":[$live]},"guide":[$guide]}"""),
        port = port,
    ).start().also { servers += it }

    private fun portal(channels: String, guide: String, port: Int = 0) = StalkerPortalServer(
        PortalData.parse(
            """{"macs":[{"mac":"00:1A:79:00:00:01","end_date":"2030-01-01"}],"genres":[{"id":"1","title":"News"}],
               "channels":[$channels],"vod_categories":[],"vod":[],"guide":[$guide]}""",
        ),
        port = port,
    ).start().also { servers += it }

    @Test
    fun aPlaylistIsUpdatedAndKeepsItsDataWhenItFails() = runBlocking {
        val first = panel(
            """{"id":1,"name":"One","category":"1","epg_id":"one"},{"id":2,"name":"Two","category":"1"}""",
            """{"channel":"one","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T07:00:00Z","title":"Early"}""",
        )
        val address = { base: String -> "$base/get.php?username=demo&password=demo&type=m3u&output=ts" }
        val id = provider(ProviderType.M3U, "", address(first.baseUrl))
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Success)
        val oneRow = live(id).getValue("One")

        first.close()
        val second = panel(
            """{"id":1,"name":"One","category":"1","epg_id":"one"},{"id":3,"name":"Three","category":"1"}""",
            """{"channel":"one","start":"2026-12-14T07:00:00Z","stop":"2026-12-14T08:00:00Z","title":"Later"}""",
            port = first.port,
        )
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Success)
        assertEquals(mapOf("One" to oneRow), live(id).filterKeys { it == "One" })
        assertEquals(setOf("One", "Three"), live(id).keys)
        assertEquals(listOf("Later"), guide(id))

        second.close()
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Error)
        assertEquals(setOf("One", "Three"), live(id).keys)
        assertEquals(listOf("Later"), guide(id))
        assertEquals("ERROR", syncManager.syncMetadataRepository.getSyncMetadata(id)!!.lastSyncStatus)
    }

    @Test
    fun aPortalIsUpdatedAndKeepsItsDataWhenItFails() = runBlocking {
        val first = portal(
            """{"id":"101","name":"Portal News","number":"1","genre":"1","xmltv_id":"p.news"},{"id":"102","name":"Portal Old","number":"2","genre":"1"}""",
            """{"channel":"p.news","start":"2026-12-14T06:00:00Z","stop":"2030-12-14T08:00:00Z","name":"Rolling News"}""",
        )
        val id = provider(ProviderType.STALKER_PORTAL, first.portalUrl, mac = "00:1A:79:00:00:01")
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Success)
        val newsRow = live(id).getValue("Portal News")
        assertEquals(listOf("Rolling News"), guide(id))
        // The portal's channels carry their genre's name (the guide's category buttons read it).
        assertEquals(setOf("News"), channels.getChannelsByProvider(id).first().map { it.categoryName }.toSet())

        first.close()
        val second = portal(
            """{"id":"101","name":"Portal News","number":"1","genre":"1","xmltv_id":"p.news"},{"id":"103","name":"Portal New","number":"3","genre":"1"}""",
            """{"channel":"p.news","start":"2026-12-14T06:00:00Z","stop":"2030-12-14T08:00:00Z","name":"News Tonight"}""",
            port = first.port,
        )
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Success)
        assertEquals(setOf("Portal News", "Portal New"), live(id).keys)
        assertEquals(newsRow, live(id).getValue("Portal News"))
        assertEquals(listOf("News Tonight"), guide(id))

        second.close()
        assertTrue(syncManager.syncProvider(id, force = true) is Result.Error)
        assertEquals(setOf("Portal News", "Portal New"), live(id).keys)
        assertEquals("ERROR", syncManager.syncMetadataRepository.getSyncMetadata(id)!!.lastSyncStatus)
    }
}
