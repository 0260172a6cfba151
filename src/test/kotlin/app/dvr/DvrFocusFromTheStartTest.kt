package app.dvr

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.runUntil
import app.ui.settings.SettingsScreenDriver
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: the DVR screen opened from the settings puts the focus on the running recording's Stop (the given RecordingStatusCollector). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class DvrFocusFromTheStartTest {
    private val screen = SettingsScreenDriver()

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun theRunningRecordingTakesTheFocus() {
        screen.m3uProvider("Panel")
        val now = System.currentTimeMillis()
        runBlocking {
            screen.database.recordingRunDao().insert(RecordingRunEntity(
                id = "running", scheduleId = 0L, providerId = 1L, channelId = 5L, channelName = "News 24", streamUrl = "http://127.0.0.1:9/live.ts",
                programTitle = "Evening news", scheduledStartMs = now - 60_000L, scheduledEndMs = now + 3_600_000L, recurrence = RecordingRecurrence.NONE,
                status = RecordingStatus.RECORDING, sourceType = RecordingSourceType.TS, failureCategory = RecordingFailureCategory.NONE, failureReason = null,
            ))
        }
        screen.openSettings()
        screen.click("Section recording")
        screen.waitFor { "DVR" in it }
        screen.click("DVR")
        screen.waitFor { "Recording now" in it && "Evening news" in it }
        fun focused() = screen.nodes().filter { it.config.getOrNull(SemanticsProperties.Focused) == true }.flatMap { it.texts() }
        assertTrue("focused: ${focused()}", runUntil(5_000L, 50L) { "Stop" in focused() })
    }
}
