package com.bririro.app.ui.screens.sports

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import java.lang.reflect.Proxy
import java.time.Duration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where viewModelScope works), its clock going 100 ms a step, until [done] holds, or fails after [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** A collaborator the tested path never reaches: any call fails the test. */
inline fun <reified T> untouched(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
    when (method.name) {
        "toString" -> T::class.java.simpleName
        // A screen's state holding it compares it as any value.
        "equals" -> proxy === args[0]
        "hashCode" -> System.identityHashCode(proxy)
        else -> error("${T::class.java.simpleName}.${method.name} is not on this path")
    }
} as T

/** A repository of an app with no provider set up: every lookup answers nothing (null). */
inline fun <reified T> empty(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    if (method.name == "toString") T::class.java.simpleName else null
} as T

/** Collects [flow] on the main thread as a screen does (a WhileSubscribed state updates only while collected). */
fun observe(flow: Flow<*>): Job = CoroutineScope(Dispatchers.Main).launch { flow.collect {} }

/** The view models a test opens; close() clears them as leaving the screen does, so their loops stop before the stand-ins do. */
class OpenScreens {
    private val store = ViewModelStore()

    fun <T : ViewModel> open(viewModel: T): T = viewModel.also { store.put(it.toString(), it) }

    fun close() = store.clear()
}

/** Shows [content] in an activity, as the screen's route does, and returns the activity. */
fun showScreen(content: @Composable () -> Unit): ComponentActivity =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { it.setContent(content = content) }

/**
 * Runs the main looper's due work (the screen's frames) until the texts [activity] shows satisfy [done]; fails after 10 s.
 * Idling without moving the clock keeps a screen's endless animation (a spinner, a live pulse) from running on forever.
 */
fun waitForTexts(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
    val end = System.currentTimeMillis() + 10_000
    while (!done(shownTexts(activity))) {
        check(System.currentTimeMillis() < end) { "timed out; shown: ${shownTexts(activity)}" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return shownTexts(activity)
}

private fun rootNode(activity: ComponentActivity): SemanticsNode? {
    fun find(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return find(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** The texts the activity's composition shows, in drawing order. */
fun shownTexts(activity: ComponentActivity): List<String> = rootNode(activity)?.let { texts(it) }.orEmpty()

/** Clicks the innermost clickable element of the activity's composition that shows [text], as a press of OK on it does. */
fun clickOn(activity: ComponentActivity, text: String) {
    fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
        ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }
    checkNotNull(rootNode(activity)?.let { find(it) }) { "nothing clickable shows $text" }.config[SemanticsActions.OnClick].action!!.invoke()
}
