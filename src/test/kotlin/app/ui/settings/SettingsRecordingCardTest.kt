package app.ui.settings

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the program's start: the settings' recording card (the given composeRecordingActionsItem) opens the
 * concurrency dialog, and the count chosen there is what the given storage card (composeRecordingInfoItem) shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsRecordingCardTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun theChosenConcurrencyIsShownOnTheStorageCard() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("Section recording")
        screen.waitFor { texts -> "Concurrency" in texts && texts.any { it.contains("at most ") && !it.endsWith("at most 3 at once") } }
        screen.click("Concurrency")
        screen.waitFor { "4" in it }
        screen.click("3")
        screen.waitFor { texts -> texts.any { it.endsWith("at most 3 at once") } }
    }
}
