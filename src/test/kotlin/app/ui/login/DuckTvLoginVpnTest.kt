package app.ui.login

import android.app.Activity
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavHost
import app.navigation.AppRoutes
import app.runUntil
import app.windowNodes
import app.windowRoots
import com.bririro.app.MainActivity
import com.bririro.app.vpn.VpnStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/**
 * The VPN as a user reaches it from the start: the DuckTV sign-in route's VPN button opens the VPN settings pane;
 * a wrong password shows the provisioning stand-in's error (its login dialog stays open), the right one signs in
 * (the dialog closes), the provider is picked, and
 * Connect (after the system's consent) and Disconnect run on the tunnel stand-in; the saved login is forgotten.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class DuckTvLoginVpnTest {
    private val server = VpnStandIn()

    @After
    fun stop() = server.close()

    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    private fun texts() = windowNodes().flatMap { it.texts() }

    private fun shows(text: String) = runUntil(60_000) { windowRoots().forEach { it.measureAndLayoutForTest() }; text in texts() }

    /** Clicks the control that shows [label]. */
    private fun click(label: String) {
        assertTrue("\"$label\" on screen: ${texts()}", shows(label))
        val node = windowNodes().first { label in it.texts() }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun type(label: String, value: String) {
        val field = windowNodes().filter { label in it.texts() }.firstNotNullOf { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn(password: String) {
        // A login dialog that a refused login left open is typed into again.
        if ("Log in" !in texts()) click("Log in to DuckTV VPN")
        assertTrue(shows("Password"))
        type("Username", "ann")
        type("Password", password)
        click("Log in")
    }

    @Test
    fun signsInConnectsDisconnectsAndForgetsTheLoginFromTheLoginScreensVpnPane() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent { nav = rememberNavController().also { AppNavHost(it) } }
        runUntil(30_000) { windowRoots().isNotEmpty() }
        nav.navigate(AppRoutes.DUCKTV_LOGIN)
        assertTrue(shows("Sign In"))

        click("VPN Off")
        assertTrue(shows("Not connected"))

        // A provider is picked: TorGuard asks for its own login, DuckTV VPN (picked back) for its.
        click("TorGuard")
        assertTrue(shows("Log in to TorGuard"))
        click("DuckTV VPN")

        // A wrong password: the stand-in's error is shown and nothing is signed in.
        signIn("wrong")
        assertTrue(runUntil(60_000) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast())
        assertTrue(shows("Log in to DuckTV VPN"))
        // The refused login leaves its dialog open (the given onLogin closes it only on success).
        assertTrue("the login dialog stays open: ${texts()}", "Log in" in texts())

        signIn("pw")
        assertTrue("the login dialog closes once signed in", runUntil(60_000) { "Log in" !in texts() })
        assertTrue(shows("Logged in as ann"))
        assertTrue(runUntil(60_000) { ShadowToast.getTextOfLatestToast() == "Logged in. All set — tap Connect." })

        // Connect asks the system for VPN consent: refused, nothing connects; granted, the tunnel comes up.
        fun consent(result: Int) {
            click("Connect")
            assertTrue("the VPN consent is asked for", runUntil(30_000) { shadowOf(activity).peekNextStartedActivityForResult() != null })
            // Granted, the system holds the app's consent from then on.
            if (result == Activity.RESULT_OK) ShadowVpnService.setPrepareResult(null)
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, result, null)
        }
        consent(Activity.RESULT_CANCELED)
        assertTrue(runUntil(60_000) { ShadowToast.getTextOfLatestToast() == "VPN permission was denied." })
        assertTrue(shows("Not connected"))
        consent(Activity.RESULT_OK)
        assertTrue(shows("Connected · DuckTV VPN"))
        assertTrue(shows("VPN On"))

        click("Disconnect")
        assertTrue(shows("Not connected"))
        assertTrue(shows("VPN Off"))

        // Forgetting the login signs the provider out again.
        click("Forget saved login")
        assertTrue(shows("Log in to DuckTV VPN"))
    }
}
