package app.guide

import app.ScreenDriver
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProgramEntity
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertTrue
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

    @Test
    fun aProgrammeRecordedFromTheGuide() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli()
        val providerId = storeNewsChannel(database, server)
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Morning News", startTime = hour, endTime = hour + 3_600_000L),
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Business Hour", startTime = hour + 3_600_000L, endTime = hour + 7_200_000L),
            ))
        }

        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { "Business Hour" in screen.texts() && "Morning News" in screen.texts() }

        // The programme's details, then Record.
        screen.click("Business Hour")
        screen.waitFor { "Record" in screen.texts() }
        screen.click("Record")
        screen.waitFor { screen.texts().any { it.startsWith("Recording scheduled: Business Hour") } }
        val run = runBlocking { database.recordingRunDao().getAll() }.single()
        assertEquals(listOf(providerId, hour + 3_600_000L, hour + 7_200_000L), listOf(run.providerId, run.scheduledStartMs, run.scheduledEndMs))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun atTheTvSizeTheChannelNameBesideItsCatchUpBadgeAndTheFirstTimeShowWhole() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli()
        val providerId = storeNewsChannel(database, server)
        // Demo News offers catch-up, so its row carries the "Catch-up available" badge.
        database.openHelper.writableDatabase.execSQL("UPDATE channels SET catch_up_supported = 1")
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Morning News", startTime = hour, endTime = hour + 3_600_000L),
            ))
        }

        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { "Morning News" in screen.texts() }
        val nodes = screen.nodes()
        fun textOf(node: androidx.compose.ui.semantics.SemanticsNode) = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString("") { it.text }
        // The channel's name: laid out whole, not cut to "…" by the badge beside it.
        val name = nodes.single { textOf(it).endsWith("Demo News") }
        val layout = ArrayList<TextLayoutResult>().also { name.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        assertTrue(textOf(name), !layout.isLineEllipsized(0) && layout.getLineEnd(0, visibleEnd = true) == textOf(name).length)
        // The first time heading (the leftmost "h:mm AM" of the timeline): nothing of it is clipped away.
        val first = nodes.filter { Regex("""\d{1,2}:\d{2}(.?[AP]M)?""").matches(textOf(it)) }.minBy { it.positionInRoot.x }
        assertEquals(textOf(first), first.size.width.toFloat(), first.boundsInRoot.width, 1f)
    }
}
