package app.ui.settings

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A combined M3U source created from the settings screen (the given addCombinedM3uSource), from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsCombinedCreateTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aCombinedSourceIsCreatedFromTwoPlaylists() {
        screen.m3uProvider("List A")
        screen.m3uProvider("List B")
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionToEnd()
        screen.waitFor { "Combined M3U source" in it }
        screen.click("Combined M3U source")
        screen.waitFor { screen.dialogShown() }
        screen.type("Evening")
        screen.click("List A")
        screen.click("List B")
        screen.click("Create")
        screen.waitFor { "Combined M3U source created" in it }
        val profile = runBlocking { screen.database.combinedM3uProfileDao().observeAll().first() }.single()
        assertEquals("Evening", profile.name)
    }
}
