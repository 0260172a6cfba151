package com.bririro.app

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.servers.release.ReleaseStubServer

/**
 * The program's start as the host runs it: the manifest's application (BririRoApp, which builds the
 * Hilt graph and runs its startup work), then MainActivity. With no provider saved the first screen
 * is the welcome screen, and its button opens the provider setup.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val releases = ReleaseStubServer()

    @After
    fun tearDown() {
        releases.close()
    }

    @Test
    fun startsOnTheWelcomeScreenAndOpensProviderSetup() {
        releases.start()
        releases.publish(ReleaseStubServer.Release(99999, "9.9.9", "Unsigned", null, ByteArray(16)))
        System.setProperty("bririro.release.url", releases.latestUrl())

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is BririRoApp)
        assertTrue("welcome screen: ${shownTexts(activity)}", waitFor(activity) { "Welcome" in it })
        val maintenance = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("DataMaintenanceWorker").get()
        assertTrue("the daily maintenance worker is enqueued", maintenance.isNotEmpty())

        click(activity, "Add provider")
        assertTrue("provider setup: ${shownTexts(activity)}", waitFor(activity) { "Welcome" !in it && it.isNotEmpty() })
    }

    /** Each of the view-model factory's 32 branches builds its view model from the graph's bindings (its casts hold). */
    @Test
    fun buildsEveryViewModelFromTheGraph() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as BririRoApp).generatedComponent() as SingletonComponentImpl
        // The detail and parental screens read their route's ids from the saved state.
        val scope = ViewModelMapComponent(graph, null, SavedStateHandle(mapOf("providerId" to 1L, "movieId" to 1L, "seriesId" to 1L)))
        val built = (0..31).map { ViewModelFactoryProvider(graph, scope, it).get() }
        assertEquals(32, built.map { it.javaClass }.toSet().size)
        ShadowLooper.idleMainLooper()
    }
}

/** Idles the main looper until [shown] holds for the texts on screen (the view models load on IO). */
fun waitFor(activity: MainActivity, shown: (List<String>) -> Boolean): Boolean {
    repeat(100) {
        ShadowLooper.idleMainLooper()
        if (shown(shownTexts(activity))) return true
        Thread.sleep(50)
    }
    return false
}

/** Clicks the node whose text (or a child's) is [label]. */
fun click(activity: MainActivity, label: String) {
    fun find(node: SemanticsNode): SemanticsNode? {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        if (node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (text == label || node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true })
        ) return node
        return node.children.firstNotNullOfOrNull(::find)
    }
    val node = find(rootOf(activity).semanticsOwner.unmergedRootSemanticsNode) ?: error("no \"$label\" on screen")
    node.config[SemanticsActions.OnClick].action?.invoke()
    ShadowLooper.idleMainLooper()
}

private fun rootOf(activity: MainActivity): ViewRootForTest {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    return (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
}

/** Every text that the activity's Compose content shows, read from its semantics tree. */
fun shownTexts(activity: MainActivity): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach(::walk)
    }
    walk(rootOf(activity).semanticsOwner.unmergedRootSemanticsNode)
    return out
}
