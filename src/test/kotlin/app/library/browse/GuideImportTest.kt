package app.library.browse

import app.xmltv.XmltvParser
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * A guide import through the graph's EpgRepositoryImpl: the panel stand-in's XMLTV guide goes through the given
 * import session (EpgImportJob, ProgramBatchWriter, ChannelSyncLoop, ProgramInsertTask) into program_stage and is
 * swapped in as the provider's programmes.
 */
@RunWith(RobolectricTestRunner::class)
class GuideImportTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theGuideIsImportedThroughTheImportSession() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val repository = graph.epgRepositoryProvider.get() as EpgRepositoryImpl
        val url = "${server.baseUrl}/xmltv.php?username=demo&password=demo"
        val expected = mutableListOf<String>()
        runBlocking {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                XmltvParser().parse(it.body!!.byteStream(), {}) { p -> expected += "${p.channelId} ${p.startTime} ${p.title}" }
            }
        }
        val providerId = runBlocking {
            database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
        }
        val messages = mutableListOf<String>()
        val count = runBlocking { repository.fetchAndPersistNow(providerId, url) { messages += it } }

        val stored = runBlocking { database.programDao().getByProvider(providerId) }.map { "${it.channelId} ${it.startTime} ${it.title}" }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected.size, count)
        assertEquals(expected.sorted(), stored.sorted())
        assertEquals("Saving guide...", messages.last())
    }
}
