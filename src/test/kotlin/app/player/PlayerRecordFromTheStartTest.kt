package app.player

import app.recording.RecordingManager
import app.runUntil
import com.bririro.domain.model.RecordingStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the program's start: the overlay's Record button on a live channel records the programme on air; the
 * overlay then offers Stop recording (the recordings the player observes), which stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerRecordFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theOverlaysRecordButtonRecordsTheProgrammeOnAir() {
        val activity = playingNews(onAir = "News at Noon").get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Record") })
        val recordings = graph.recordingManagerProvider.get() as RecordingManager
        assertTrue(runUntil(10_000, 50) { runBlocking { recordings.observeRecordings().first() }.any { it.channelName == "Demo News" && it.programTitle == "News at Noon" } })
        assertTrue(runUntil(10_000, 50) { click(activity, "Stop recording") })
        assertTrue(runUntil(10_000, 50) { runBlocking { recordings.observeRecordings().first() }.none { it.status == RecordingStatus.RECORDING } })
    }
}
