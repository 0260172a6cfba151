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

/**
 * What the settings screen leads to, from the program's start: the DVR screen, the provider setup for a second
 * provider, the DuckTV sign-in, a provider's failed sync on the sync indicator, and the start on boot that the boot
 * receiver follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsRoutesFromTheStartTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun theRecordingSectionOpensTheDvrScreen() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("Section recording")
        screen.waitFor { "DVR" in it }
        screen.click("DVR")
        screen.waitFor { "No recordings yet. Record a programme from the guide." in it }
    }

    @Test
    fun aSecondProviderIsSetUpFromTheProvidersSection() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("EPG Sources")
        screen.waitFor { "Add provider" in it }
        screen.click("Add provider")
        screen.waitFor { "Server URL" in it && "Xtream Codes" in it }
    }

    @Test
    fun theDuckTvSignInOpensFromTheVpnSection() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("VPN")
        screen.waitFor { "DuckTV account" in it }
        screen.click("DuckTV account")
        screen.waitFor { "Password" in it && "Speed default" !in it }
    }

    @Test
    fun aFailedProviderSyncShowsOnTheSyncIndicator() {
        screen.m3uProvider("Panel")
        screen.openSettings()
        screen.click("EPG Sources")
        screen.waitFor { "Rename Panel" in it }
        screen.click("Panel")
        screen.waitFor { "Full" in it }
        screen.click("Full")
        screen.waitFor { texts -> texts.any { it.startsWith("Sync Failed") } }
    }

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
