package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.SettingsKeys
import app.preferences.settingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * From the program's start: the parental level chosen in the settings' Parental section (with no PIN, "Level off")
 * is stored by the given runSettingsJob (the view model's applyIndex job) under the key the app reads it back from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsParentalLevelTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun theChosenParentalLevelIsStored() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { settingsStore(app).edit { it[SettingsKeys.PARENTAL_CONTROL_LEVEL] = 1 } }
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("Section parental")
        screen.waitFor { it.getOrNull(it.indexOf("Parental level") + 1) == "On" }
        screen.click("Parental level")
        screen.waitFor { "Level off" in it }
        screen.click("Level off")
        screen.waitFor { it.getOrNull(it.indexOf("Parental level") + 1) == "Off" }
        assertEquals(0, runBlocking { settingsStore(app).data.first()[SettingsKeys.PARENTAL_CONTROL_LEVEL] })
    }
}
