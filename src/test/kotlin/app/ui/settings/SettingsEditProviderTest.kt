package app.ui.settings

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: a provider's Edit row in the settings' provider list (SettingsListContent's ProviderList) opens its setup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsEditProviderTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aProvidersEditRowOpensItsSetup() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionUntil("Edit Panel")
        screen.click("Edit Panel")
        screen.waitFor { "Edit provider" in it }
    }
}
