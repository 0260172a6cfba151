package app.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.runUntil
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The backup exported to a document the user creates and imported back from it, from the settings screen, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsBackupFromTheStartTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun theBackupIsExportedAndImportedBack() {
        val providerId = screen.m3uProvider("Panel")
        val file = File(RuntimeEnvironment.getApplication().filesDir, "backup.json")
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionToEnd()
        screen.waitFor { "Export backup" in it }
        val activity = shadowOf(screen.controller.get())

        // The document the user creates gets the backup.
        screen.click("Export backup")
        val create = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        activity.receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        screen.waitFor { texts -> texts.any { it == "Configuration exported successfully" } }
        assertTrue(file.readText(), file.readText().contains("\"name\":\"Panel\""))

        // The provider gone, the backup chosen for import brings it back.
        runBlocking { screen.database.providerDao().delete(providerId) }
        screen.click("Import backup")
        val open = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.action)
        activity.receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        screen.waitFor { "Providers (1)" in it }
        screen.click("Import")
        screen.waitFor { texts -> texts.any { it.startsWith("Configuration imported: ") } }
        assertTrue(runUntil(10_000L, 50L) { runBlocking { screen.database.providerDao().getAll() }.map { it.name } == listOf("Panel") })
    }
}
