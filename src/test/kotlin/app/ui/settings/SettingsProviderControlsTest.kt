package app.ui.settings

import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import kotlinx.coroutines.flow.first
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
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

    @Test
    fun theUserAgentEditorClosesWhenFocusLeavesItUnchanged() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionUntil("Custom User-Agent")
        screen.waitFor { "Edit ▸" in it }
        screen.click("Edit ▸")
        // The editor opens with the focus in its text field.
        screen.waitFor { screen.nodes().any { SemanticsActions.SetText in it.config && it.config.getOrNull(SemanticsProperties.Focused) == true } }
        assertFalse("Edit ▸" in screen.texts())

        // The focus moves on to the row above, nothing typed.
        val row = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Use alternate server (impeditor)" } }
        generateSequence(row) { it.parent }.first { SemanticsActions.RequestFocus in it.config }.config[SemanticsActions.RequestFocus].action!!.invoke()

        screen.waitFor { "Edit ▸" in it && screen.nodes().none { SemanticsActions.SetText in it.config } }
    }
}
