package app.ui.settings

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The grouped channel names chosen in the guide section's dialog (the given setGroupedChannelLabelMode and its
 * SaveChannelLabelModeAction edit), from the start: the row shows the choice as the store reads it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsGroupedChannelNamesTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun theChosenGroupedChannelNamesAreStored() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("Section guide")
        screen.waitFor { "Grouped channel names" in it && "CANONICAL" in it }
        screen.click("Grouped channel names")
        screen.waitFor { "Hybrid" in it }
        screen.click("Hybrid")
        screen.waitFor { "HYBRID" in it }
        assertFalse(screen.dialogShown())
    }
}
