package app.ui.settings

import android.content.Intent
import app.runUntil
import com.bririro.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the program's start: "Start on boot" set in settings, the boot receiver opens the app after BOOT_COMPLETED. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsStartOnBootTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun startOnBootIsSetInSettingsAndTheBootReceiverStartsTheApp() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("Sports")
        screen.waitFor { "Start on boot" in it }
        screen.click("Start on boot")
        screen.waitFor { it.getOrNull(it.indexOf("Start on boot") + 1) == "On" }
        val app = RuntimeEnvironment.getApplication()
        val shadow = shadowOf(app)
        while (shadow.nextStartedActivity != null) Unit
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        lateinit var started: Intent
        assertTrue(runUntil(30_000L) { shadow.nextStartedActivity?.also { started = it } != null })
        assertEquals(MainActivity::class.java.name, started.component?.className)
    }
}
