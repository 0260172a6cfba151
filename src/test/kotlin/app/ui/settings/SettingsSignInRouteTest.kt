package app.ui.settings

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: the settings' DuckTV account row opens the sign-in screen (route ducktv_login). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsSignInRouteTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun theDuckTvSignInOpensFromTheVpnSection() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("VPN")
        screen.waitFor { "DuckTV account" in it }
        screen.click("DuckTV account")
        screen.waitFor { "Password" in it && "Speed default" !in it }
    }
}
