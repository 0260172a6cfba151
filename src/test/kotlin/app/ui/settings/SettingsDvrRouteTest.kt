package app.ui.settings

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: the settings' recording section opens the DVR screen (route dvr). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsDvrRouteTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun theRecordingSectionOpensTheDvrScreen() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("Section recording")
        screen.waitFor { "DVR" in it }
        screen.click("DVR")
        screen.waitFor { "No recordings yet. Record a programme from the guide." in it }
    }
}
