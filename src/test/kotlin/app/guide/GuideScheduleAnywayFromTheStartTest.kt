package app.guide

import app.ScreenDriver
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.domain.model.RecordingStatus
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
import org.robolectric.shadows.ShadowToast
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * From the start, a provider with two connections (one held back for playback): a second recording at the same time
 * conflicts in the guide, and "Schedule anyway" (the given force step) replaces the first one; a third, later on, is scheduled beside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class GuideScheduleAnywayFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aConflictingProgrammeIsScheduledAnyway() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli() + 3_600_000L
        val providerId = storeNewsChannel(database, server)
        runBlocking {
            database.providerDao().updateMaxConnections(providerId, 2)
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1002L, name = "Demo World", categoryId = 1L, providerId = providerId,
                epgChannelId = "demo.world", streamUrl = "${server.baseUrl}/live/demo/demo/1002.ts")))
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Business Hour", startTime = hour, endTime = hour + 3_600_000L),
                ProgramEntity(providerId = providerId, channelId = "demo.world", title = "World Report", startTime = hour, endTime = hour + 3_600_000L),
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Late News", startTime = hour + 3_600_000L, endTime = hour + 7_200_000L),
            ))
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { "Business Hour" in screen.texts() && "World Report" in screen.texts() }

        // The first recording takes the one connection left beside playback.
        screen.click("Business Hour")
        screen.waitFor { "Record" in screen.texts() }
        screen.click("Record")
        screen.waitFor { screen.texts().any { it == "Recording scheduled: Business Hour (using 2/2)" } }
        screen.click("Close")
        screen.waitFor { "World Report" in screen.texts() }

        // The second, at the same time, conflicts; scheduled anyway, it replaces the first.
        screen.click("World Report")
        screen.waitFor { "Record" in screen.texts() }
        screen.click("Record")
        screen.waitFor { "Schedule anyway" in screen.texts() }
        screen.click("Schedule anyway")
        screen.waitFor {
            runBlocking { database.recordingRunDao().getAll() }.associate { it.programTitle to it.status } ==
                mapOf("Business Hour" to RecordingStatus.CANCELLED, "World Report" to RecordingStatus.SCHEDULED)
        }
        screen.waitFor { "Schedule anyway" !in screen.texts() && ShadowToast.getTextOfLatestToast() == "Recording scheduled: World Report" }

        assertEquals(2, runBlocking { database.recordingRunDao().getAll() }.size)

        // A programme after it overlaps none of its time and needs none of its connections: it is scheduled beside it.
        screen.click("Close")
        screen.waitFor { "Record daily" !in screen.texts() }
        screen.click("Late News")
        screen.waitFor { "Record" in screen.texts() }
        screen.click("Record")
        val outcome = { screen.texts().firstOrNull { it.startsWith("Recording conflicts") || it.startsWith("Recording scheduled: Late News") } }
        screen.waitFor { outcome() != null }
        assertTrue("${outcome()}", outcome()!!.startsWith("Recording scheduled: Late News"))
        assertEquals(RecordingStatus.SCHEDULED, runBlocking { database.recordingRunDao().getAll() }.associate { it.programTitle to it.status }["Late News"])

        // Afterwards the programme's Close closes it, and the Back key leaves the guide for the home.
        screen.click("Close")
        screen.waitFor { "Record daily" !in screen.texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor { "World Report" !in screen.texts() && "Guide" in screen.texts() }
    }

    /**
     * From the start, a programme of the next hour: its "Remind me" stores a reminder through the given reminder step
     * (ProgramActionCoroutine's fetchProgramPage, the reminder manager's schedule), and "Cancel reminder" takes it back.
     */
    @Test
    fun aLaterProgrammesReminderIsSetAndTakenBack() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli() + 3_600_000L
        val providerId = storeNewsChannel(database, server)
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Business Hour", startTime = hour, endTime = hour + 3_600_000L),
            ))
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { "Business Hour" in screen.texts() }
        screen.click("Business Hour")
        screen.waitFor { "Remind me" in screen.texts() }
        screen.click("Remind me")
        screen.waitFor {
            runBlocking { database.programReminderDao().getAll() }.map { Triple(it.providerId, it.channelId, it.programTitle) } ==
                listOf(Triple(providerId, "demo.news", "Business Hour"))
        }
        assertEquals(hour, runBlocking { database.programReminderDao().getAll() }.single().programStartTime)
        screen.waitFor { "Cancel reminder" in screen.texts() }
        screen.click("Cancel reminder")
        screen.waitFor { runBlocking { database.programReminderDao().getAll() }.isEmpty() }
    }
}
