package app.ui.provider

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.runUntil
import com.bririro.app.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.stalker.PortalData
import stubs.servers.stalker.StalkerPortalServer

/**
 * A Stalker portal added from the program's start (welcome screen, Add provider, the Stalker form): Connect with
 * the fields empty asks for the portal URL and the MAC; once they are typed, the portal's refusal of an unknown MAC
 * shows alone, without the earlier request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class StalkerSetupFromTheStartTest {
    private val portal = StalkerPortalServer(PortalData.load(File("stubs/servers/stalker-portal/portal-data.json"))).start()
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = portal.close()

    private fun nodes(): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return find(activity.window.decorView)?.let { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(text: String): Boolean {
        val label = nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val target = label?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
        return target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    private fun waitFor(what: () -> Boolean) = assertTrue("shown: ${texts()}", runUntil(30_000L, 50L) { what() })

    @Test
    fun aRefusedMacShowsTheRefusalWithoutTheEarlierRequest() {
        val request = "Enter the portal URL and the MAC address."
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { click("Add provider") }
        waitFor { click("Stalker portal") }
        waitFor { "MAC address" in texts() && click("Connect") }
        waitFor { request in texts() }

        // The form's fields: name, portal URL, MAC address.
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(portal.portalUrl))
        fields[2].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("00:1A:79:00:00:99"))
        waitFor { "MAC address" !in texts() }
        val before = texts()
        click("Connect")
        waitFor { "Connect" in texts() && (texts() - before.toSet()).isNotEmpty() }
        assertTrue("shown: ${texts()}", request !in texts())
    }
}
