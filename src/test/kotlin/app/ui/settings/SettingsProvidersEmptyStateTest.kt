package app.ui.settings

import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the program's start: with its last provider gone, the settings' EPG Sources section shows the given providers'
 * empty state (ProvidersEmptyState of ProviderControls.kt), whose Add provider opens the provider setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsProvidersEmptyStateTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun theEmptyStateOpensTheProviderSetup() {
        val id = screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionUntil("Rename Panel")
        runBlocking { screen.database.providerDao().delete(id) }
        screen.waitFor { "Rename Panel" !in it }
        screen.scrollSectionToEnd()
        screen.waitFor { "No providers yet" in it && "Add provider" in it }
        screen.click("Add provider")
        screen.waitFor { "M3U playlist" in it && "Stalker portal" in it }
    }
}
