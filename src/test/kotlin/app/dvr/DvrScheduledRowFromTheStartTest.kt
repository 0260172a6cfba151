package app.dvr

import app.ui.settings.SettingsScreenDriver
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the start, Settings > Section recording > DVR: a scheduled row offers Cancel (the given DvrRecordingAction's
 * stop of the scheduled section), the cancelled recording is then among the finished ones and its Delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DvrScheduledRowFromTheStartTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aScheduledRecordingIsCancelledThenDeleted() {
        val providerId = screen.m3uProvider("Panel")
        val start = System.currentTimeMillis() + 86_400_000L
        runBlocking {
            screen.database.recordingRunDao().insert(
                RecordingRunEntity(
                    id = "later", scheduleId = 0L, providerId = providerId, channelId = 5L, channelName = "News 24", streamUrl = "http://127.0.0.1:9/live.ts",
                    programTitle = "Late Show", scheduledStartMs = start, scheduledEndMs = start + 3_600_000L, recurrence = RecordingRecurrence.NONE,
                    status = RecordingStatus.SCHEDULED, sourceType = RecordingSourceType.TS, failureCategory = RecordingFailureCategory.NONE,
                ),
            )
        }
        screen.openSettings()
        screen.click("Section recording")
        screen.waitFor { "DVR" in it }
        screen.click("DVR")
        screen.waitFor { "Late Show" in it && "Cancel" in it }

        screen.click("Cancel")
        screen.waitFor { texts -> "Finished" in texts && texts.any { it.endsWith("· Cancelled") } }
        screen.click("Delete")
        screen.waitFor { "Late Show" !in it }
    }
}
