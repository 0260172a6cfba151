package com.bririro.app.ui.components.shell

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.runUntil
import app.ui.settings.SettingsScreenDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Back in the settings screen from the program's start: with focus on a section, the first Back moves it into the
 * shell's navigation menu, which opens; the next goes back to the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsBackTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun backFromSettingsOpensTheMenuThenGoesHome() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.waitFor { "H" in it }
        val activity = screen.controller.windowFocusChanged(true).get()
        // The user's focus on the Playback section (where the screen's own first focus request aims).
        val section = screen.nodes().first { "Section playback" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        generateSequence(section) { it.parent }.first { SemanticsActions.RequestFocus in it.config }.config[SemanticsActions.RequestFocus].action!!.invoke()
        runUntil(1_000L, 50L) { false }

        // Back: focus leaves the section list for the menu, which opens with its labels; settings stays.
        activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor { "Home" in it && "Speed default" in it }

        // Back again: the home, without the menu.
        activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor { "Speed default" !in it && "Panel" in it && "Home" !in it && "H" !in it }
    }
}
