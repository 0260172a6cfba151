package app.ui.settings

import app.runUntil
import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.fantasy.yahoo.showNflPowerRankings
import com.bririro.app.fantasy.yahoo.showYahooFootball
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Sports section's switches from the program's start: fantasy turned on is stored, read by the fantasy settings and shown after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsSportsPaneTest {
    private val screen = SettingsScreenDriver()

    /** The value shown on the row titled [title]. */
    private fun rowValue(title: String) = screen.texts().let { it.getOrNull(it.indexOf(title) + 1) }

    private fun openSports() {
        screen.openSettings()
        screen.click("Sports")
        screen.waitFor { "Fantasy enabled" in it && "Start on boot" in it }
    }

    @Test
    fun fantasySwitchedOnIsStoredAndShownAfterARestart() {
        screen.m3uProvider("Panel")
        val settings = ((RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl)
            .contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        openSports()
        screen.waitFor { rowValue("Fantasy enabled") == "OFF" && rowValue("Beta enabled") == "OFF" }

        screen.click("Fantasy enabled")
        screen.waitFor { rowValue("Fantasy enabled") == "ON" }
        assertTrue(runUntil(10_000L, 50L) { runBlocking { settings.showYahooFootball.first() && !settings.showNflPowerRankings.first() } })

        screen.controller.pause().stop().destroy()
        openSports()
        screen.waitFor { rowValue("Fantasy enabled") == "ON" && rowValue("Beta enabled") == "OFF" }
    }
}
