package app

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue

/** The compose roots of every window the app shows (a dialog has its own, beside the activity's). */
fun windowRoots(): List<RootForTest> {
    fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
    return views.filterIsInstance<View>().flatMap { roots(it) }
}

/** The semantics nodes of those windows, unmerged. */
fun windowNodes(): List<SemanticsNode> = windowRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

/** The texts [activity]'s composition shows, in drawing order. */
fun shownTexts(activity: ComponentActivity): List<String> {
    fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
    }
    fun walk(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { walk(it) }
    return find(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
}

/** The clickable node of [activity]'s screen around the first text that [matches] (null while none shows). */
fun clickableNode(activity: ComponentActivity, matches: (String) -> Boolean): SemanticsNode? {
    fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
    }
    val label = find(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false)
        ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { matches(it.text) } } ?: return null
    return generateSequence(label) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
}

/** A test's hold on [activity]'s screen: its nodes and texts after a layout pass, a click on a text, a wait for a state. */
class ScreenDriver(private val activity: ComponentActivity) {
    fun nodes(): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        val root = find(activity.window.decorView) ?: return emptyList()
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    fun texts() = nodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Clicks the clickable node around the first node (with [last], the last one) that shows [label]. */
    fun click(label: String, last: Boolean = false) {
        val showing = nodes().filter { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == label } }
        val node = if (last) showing.last() else showing.first()
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun waitFor(what: () -> Boolean) = assertTrue("shown: ${texts()}", runUntil(60_000L, 50L) { what() })
}
