package app.player

import android.view.KeyEvent
import app.recording.RecordingManager
import app.runUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: the overlay's Record button on a live channel records the programme on air. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class PlayerRecordFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theOverlaysRecordButtonRecordsTheProgrammeOnAir() {
        val activity = playingNews(onAir = "News at Noon").get()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU))
        assertTrue(runUntil(10_000, 50) { click(activity, "Record") })
        val recordings = graph.recordingManagerProvider.get() as RecordingManager
        assertTrue(runUntil(10_000, 50) { runBlocking { recordings.observeRecordings().first() }.any { it.channelName == "Demo News" && it.programTitle == "News at Noon" } })
    }
}
