package app.ui.settings

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start, with one provider saved: the settings' AddFurtherProviderCard opens the provider setup for a second one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsAddProviderTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aSecondProviderIsSetUpFromTheProvidersSection() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionUntil("Rename Panel")
        screen.scrollSectionToEnd()
        screen.waitFor { "Add provider" in it }
        screen.click("Add provider")
        screen.waitFor { "M3U playlist" in it && "Stalker portal" in it }
    }
}
