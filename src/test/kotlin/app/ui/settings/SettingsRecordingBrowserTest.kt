package app.ui.settings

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
 * From the program's start: the settings' recordings browser (over the live video background) protects a finished
 * recording and renames it; after the activity is made again the recording is still protected and listed under its
 * new name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsRecordingBrowserTest {
    private val screen = SettingsScreenDriver()

    private fun openBrowser() {
        screen.openSettings()
        screen.click("Section recording")
        screen.scrollSectionUntil("Padding")
        screen.clickAfter("Padding", "Section recording")
    }

    @Test
    fun aRecordingIsProtectedAndRenamed() {
        screen.m3uProvider("Panel")
        runBlocking {
            screen.database.recordingRunDao().insert(
                RecordingRunEntity(
                    id = "run-1", scheduleId = 1L, providerId = 1L, channelId = 7L, channelName = "News One",
                    streamUrl = "http://127.0.0.1:9/live/7.ts", programTitle = "Evening News",
                    scheduledStartMs = 1_000L, scheduledEndMs = 2_000L, recurrence = RecordingRecurrence.NONE,
                    status = RecordingStatus.COMPLETED, sourceType = RecordingSourceType.TS, failureCategory = RecordingFailureCategory.NONE,
                ),
            )
        }
        openBrowser()
        screen.waitFor { "Evening News" in it }
        screen.click("Evening News")
        screen.waitFor { "Protect" in it }
        screen.click("Protect")
        screen.waitFor { texts -> "Unprotect" in texts && texts.any { it.endsWith("· Protected") } }
        screen.click("Rename")
        screen.waitFor { "Save name" in it }
        screen.type("Late News")
        screen.click("Save name")
        screen.waitFor { texts -> "Late News" in texts && "Evening News" !in texts }

        screen.controller.pause().stop().destroy()
        openBrowser()
        screen.waitFor { texts -> "Late News" in texts && texts.any { it.endsWith("· Protected") } }
    }
}
