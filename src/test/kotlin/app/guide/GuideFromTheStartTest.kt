package app.guide

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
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
import org.junit.Assert.assertEquals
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
 * The guide from the program's start (MainActivity, home, then the guide route with the graph's
 * EpgViewModel and the given EpgGrid): a programme's details, and Record hands it to the app's
 * RecordingManager, whose run the guide reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    private fun nodes(): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        val root = find(activity.window.decorView) ?: return emptyList()
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun click(label: String) {
        val node = nodes().first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == label } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(what: () -> Boolean) = assertTrue("shown: ${texts()}", runUntil(60_000L, 50L) { what() })

    private lateinit var activity: MainActivity

    @Test
    fun aProgrammeRecordedFromTheGuide() {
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
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Morning News", startTime = hour, endTime = hour + 3_600_000L),
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Business Hour", startTime = hour + 3_600_000L, endTime = hour + 7_200_000L),
            ))
            providerId
        }

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { "Guide" in texts() }
        click("Guide")
        waitFor { "Business Hour" in texts() && "Morning News" in texts() }

        // The programme's details, then Record.
        click("Business Hour")
        waitFor { "Record" in texts() }
        click("Record")
        waitFor { texts().any { it.startsWith("Recording scheduled: Business Hour") } }
        val run = runBlocking { database.recordingRunDao().getAll() }.single()
        assertEquals(listOf(providerId, hour + 3_600_000L, hour + 7_200_000L), listOf(run.providerId, run.scheduledStartMs, run.scheduledEndMs))
    }
}
