package app.ui.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Drives the settings screen from the program's start: MainActivity, home's Settings, then its rows and dialogs. */
class SettingsScreenDriver {
    lateinit var controller: ActivityController<MainActivity>

    /** The graph's database (the one the screen's repositories use). */
    val database: BririRoDatabase
        get() = ((RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl).databaseProvider.get() as BririRoDatabase

    /** An M3U provider whose playlist address answers nothing. */
    fun m3uProvider(name: String): Long = runBlocking {
        database.providerDao().insert(ProviderEntity(name = name, type = ProviderType.M3U, serverUrl = "http://127.0.0.1:9/$name.m3u", epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE))
    }

    /** The shown semantics nodes, dialogs first (their texts repeat the rows' under them), in drawing order. */
    fun nodes(): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        val windows = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + controller.get().window.decorView
        return windows.mapNotNull(::find).flatMap { root ->
            root.measureAndLayoutForTest()
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun SemanticsNode.shows(label: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }

    private fun press(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    fun click(label: String) = press(nodes().first { it.shows(label) })

    /** Clicks the [button] of the row labelled [label] (among the six nodes that follow the label: each button is a surface and its text). */
    fun clickAfter(label: String, button: String) {
        val shown = nodes()
        press(shown.indices.filter { shown[it].shows(label) }.firstNotNullOf { i -> shown.drop(i + 1).take(6).firstOrNull { it.shows(button) } })
    }

    /** Types [values] into the shown text fields, in their order. */
    fun type(vararg values: String) {
        nodes().filter { SemanticsActions.SetText in it.config }.zip(values).forEach { (field, value) ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        }
        runUntil(2_000L, 50L) { false }
    }

    /** Scrolls the section pane (the screen's last list) to its end. */
    fun scrollSectionToEnd() {
        val list = nodes().last { SemanticsActions.ScrollBy in it.config }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
    }

    /** Scrolls the section pane back to its start. */
    fun scrollSectionToStart() {
        val list = nodes().last { SemanticsActions.ScrollBy in it.config }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, -100_000f)
    }

    /**
     * Scrolls the section pane down a step at a time until [label] shows (the EPG Sources section draws the providers'
     * controls above their list, taller than the screen).
     */
    fun scrollSectionUntil(label: String) = assertTrue("shown: ${texts()}", runUntil(60_000L, 50L) {
        label in texts() || run {
            val list = nodes().last { SemanticsActions.ScrollBy in it.config }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
            false
        }
    })

    fun dialogShown() = ShadowDialog.getShownDialogs().any { it.isShowing }

    fun waitFor(what: (List<String>) -> Boolean) = assertTrue("shown: ${texts()}", runUntil(60_000L, 50L) { what(texts()) })

    fun openSettings() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { "Settings" in it }
        click("Settings")
        waitFor { "Speed default" in it }
    }

    /** Home's Settings, then the VPN section, scrolled to the media-sync card under the VPN pane, until [row] shows. */
    fun openMediaSyncCard(row: String) {
        openSettings()
        click("VPN")
        waitFor { "Not connected" in it }
        scrollSectionToEnd()
        waitFor { row in it }
    }
}
