package app.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavHost
import app.navigation.AppRoutes
import app.runUntil
import com.bririro.app.MainActivity
import com.bririro.app.vpn.VpnModule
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
import stubs.servers.vpnprovisioning.VpnAccount
import stubs.servers.vpnprovisioning.VpnProvisioningStubServer
import stubs.servers.vpnprovisioning.VpnServerSide

/**
 * The VPN as a user reaches it from the start: the DuckTV sign-in route's VPN button opens the VPN settings pane;
 * a wrong password shows the provisioning stand-in's error, the right one signs in, the provider is picked, and
 * Connect (after the system's consent) and Disconnect run on the tunnel stand-in; the saved login is forgotten.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class DuckTvLoginVpnTest {
    private val server = VpnProvisioningStubServer(
        listOf(VpnAccount("ann", "pw", setOf("ducktv"))),
        VpnServerSide(serverPublicKey = "c2VydmVyLXB1YmxpYy1rZXktMzItYnl0ZXMtbG9uZyE=", endpoint = "127.0.0.1:51820", dns = null, mtu = null),
    ).also { it.start() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(VpnModule.BASE_URL_PROPERTY)
    }

    /** The compose roots of every window (the sign-in dialog has its own). */
    private fun roots(): List<RootForTest> {
        fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>().flatMap { roots(it) }
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    private fun texts() = nodes().flatMap { it.texts() }

    private fun shows(text: String) = runUntil(60_000) { roots().forEach { it.measureAndLayoutForTest() }; text in texts() }

    /** Clicks the control that shows [label]. */
    private fun click(label: String) {
        assertTrue("\"$label\" on screen: ${texts()}", shows(label))
        val node = nodes().first { label in it.texts() }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun type(label: String, value: String) {
        val field = nodes().filter { label in it.texts() }.firstNotNullOf { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn(password: String) {
        click("Log in to DuckTV VPN")
        assertTrue(shows("Password"))
        type("Username", "ann")
        type("Password", password)
        click("Log in")
    }

    @Test
    fun signsInConnectsDisconnectsAndForgetsTheLoginFromTheLoginScreensVpnPane() {
        System.setProperty(VpnModule.BASE_URL_PROPERTY, server.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent { nav = rememberNavController().also { AppNavHost(it) } }
        runUntil(30_000) { roots().isNotEmpty() }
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

        signIn("pw")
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
