package app.ui.settings

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: with no PIN set, a protection level asked for in the settings' Parental section opens the
 * PIN dialog to create one, titled so. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsParentalPinTitleTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aLevelAskedForWithNoPinOpensThePinDialogToCreateOne() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("Section parental")
        screen.waitFor { "Parental level" in it }
        screen.click("Parental level")
        screen.waitFor { "Level locked" in it }
        screen.click("Level locked")
        screen.waitFor { "Create pin" in it || "Change pin" in it }
        assertTrue("Create pin" in screen.texts())
    }
}
