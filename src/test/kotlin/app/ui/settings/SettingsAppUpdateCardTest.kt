package app.ui.settings

import app.preferences.settingsStore
import app.settings.SettingsKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * From the program's start: the settings' update card (the given composeAppUpdateItem, at the end of the Sports
 * section) turns the update check off, which is stored and hides the card's auto-download switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsAppUpdateCardTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun theUpdateCheckTurnedOffIsStored() {
        val app = RuntimeEnvironment.getApplication()
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("Sports")
        screen.waitFor { "Start on boot" in it }
        screen.scrollSectionToEnd()
        screen.waitFor { "Auto check" in it && "Auto download" in it && "Device name" in it }
        screen.click("Auto check")
        screen.waitFor { "Auto check" in it && "Auto download" !in it }
        assertEquals(false, runBlocking { settingsStore(app).data.first().asMap()[SettingsKeys.autoCheckAppUpdates] })
    }
}
