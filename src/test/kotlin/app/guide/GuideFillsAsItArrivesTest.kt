package app.guide

import androidx.compose.ui.semantics.SemanticsActions
import app.clickableNode
import app.runUntil
import app.windowRoots
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.shownTexts
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The guide opened from the program's start before the first sync has stored the provider's programmes: they show
 * as the sync writes them (EpgViewModel follows the stored guide), with no closing and reopening.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideFillsAsItArrivesTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    private fun texts(activity: MainActivity): List<String> {
        windowRoots().forEach { it.measureAndLayoutForTest() }
        return shownTexts(activity)
    }

    @Test
    fun programmesStoredWhileTheGuideIsOpenShow() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli()
        val providerId = runBlocking {
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 1, name = "News", type = ContentType.LIVE, providerId = providerId)))
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1001L, name = "Demo News", categoryId = 1L, providerId = providerId,
                epgChannelId = "demo.news", streamUrl = "${server.baseUrl}/live/demo/demo/1001.ts")))
            providerId
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(runUntil(60_000L, 50L) { "Guide" in texts(activity) })
        clickableNode(activity) { it == "Guide" }!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(runUntil(60_000L, 50L) { "Demo News" in texts(activity) })

        // The first sync stores the channel's guide while the guide is open.
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Morning News", startTime = hour, endTime = hour + 3_600_000L),
            ))
        }
        assertTrue("shown: ${texts(activity)}", runUntil(60_000L, 50L) { "Morning News" in texts(activity) })
    }
}
