package app.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.runUntil
import app.settings.dataStore
import com.bririro.data.local.entity.RecordingScheduleEntity
import com.bririro.domain.model.RecordingRecurrence
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the start, the settings' backup import with its options: the conflict strategy (this device's setting kept, or
 * the backup's taken), the multiview presets and the recording schedules, each taken or left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsBackupImportOptionsTest {
    private val screen = SettingsScreenDriver()
    private val context = RuntimeEnvironment.getApplication()
    private val preset = stringPreferencesKey("multiview_preset_1")
    private val userAgent = stringPreferencesKey("custom_user_agent")

    private fun setting(key: androidx.datastore.preferences.core.Preferences.Key<String>) = runBlocking { context.dataStore.data.first()[key] }
    private fun schedules(providerId: Long) = runBlocking { screen.database.recordingScheduleDao().getByProvider(providerId) }

    private fun chooseForImport(file: File) {
        val activity = shadowOf(screen.controller.get())
        screen.click("Import backup")
        val open = activity.nextStartedActivityForResult
        activity.receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        screen.waitFor { "Recording schedules" in it && "On conflict" in it }
    }

    private fun importAndWait() {
        screen.click("Import")
        screen.waitFor { texts -> texts.any { it.startsWith("Configuration imported: ") } }
    }

    @Test
    fun eachImportOptionIsHonoured() {
        val providerId = screen.m3uProvider("Panel")
        val schedule = RecordingScheduleEntity(
            providerId = providerId, channelId = 7L, channelName = "News One", streamUrl = "http://127.0.0.1:9/live/7.ts",
            programTitle = "Evening News", requestedStartMs = 4_000_000_000_000L, requestedEndMs = 4_000_003_600_000L, recurrence = RecordingRecurrence.NONE,
        )
        runBlocking {
            screen.database.recordingScheduleDao().insert(schedule)
            context.dataStore.edit { it[preset] = "11,12"; it[userAgent] = "Backup/1" }
        }
        val file = File(context.filesDir, "backup.json")
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionUntil("Import backup")
        val activity = shadowOf(screen.controller.get())
        screen.click("Export backup")
        val create = activity.nextStartedActivityForResult
        activity.receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        screen.waitFor { texts -> texts.any { it == "Configuration exported successfully" } }

        // This device changes: no schedule, no preset, another user agent.
        runBlocking {
            schedules(providerId).forEach { screen.database.recordingScheduleDao().deleteById(it.id) }
            context.dataStore.edit { it.remove(preset); it[userAgent] = "Local/2" }
        }

        // This device's setting kept, the presets left, the schedules taken.
        chooseForImport(file)
        screen.click("Multiview presets")
        screen.click("On conflict")
        screen.waitFor { "Keep this device's" in it }
        importAndWait()
        assertTrue(runUntil(10_000L, 50L) { schedules(providerId).map { it.programTitle } == listOf("Evening News") })
        assertEquals(null, setting(preset))
        assertEquals("Local/2", setting(userAgent))

        // The backup's settings and presets taken, the schedules left.
        runBlocking { schedules(providerId).forEach { screen.database.recordingScheduleDao().deleteById(it.id) } }
        chooseForImport(file)
        screen.waitFor { "Use the backup's" in it }
        screen.click("Recording schedules")
        importAndWait()
        assertTrue(runUntil(10_000L, 50L) { setting(preset) == "11,12" })
        assertEquals("Backup/1", setting(userAgent))
        assertEquals(emptyList<RecordingScheduleEntity>(), schedules(providerId))
    }
}
