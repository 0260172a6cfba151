package app.ui.settings

import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** From the program's start: the provider's playlist controls (ProviderControls) in the EPG Sources section; a switch is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsProviderControlsTest {
    private val screen = SettingsScreenDriver()

    private fun rowValue(title: String) = screen.texts().let { it.getOrNull(it.indexOf(title) + 1) }

    @Test
    fun theAlternateServerSwitchIsStoredForTheApp() {
        screen.m3uProvider("Panel")
        val settings = ((RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl)
            .contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionUntil("Rename Panel")
        val title = "Use alternate server (impeditor)"
        screen.scrollSectionToEnd()
        screen.waitFor { rowValue(title) == "OFF" }
        screen.click(title)
        screen.waitFor { rowValue(title) == "ON" }
        assertTrue(runBlocking { settings.alternateServerEnabled.first() })
    }
}
