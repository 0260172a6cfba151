package com.bririro.app

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsAndShowsTheFirstScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val texts = shownTexts(activity)
        assertTrue("first screen shows: $texts", texts.contains(activity.getString(R.string.app_name)))
    }
}

/** Every text that the activity's Compose content shows, read from its semantics tree. */
fun shownTexts(activity: MainActivity): List<String> {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach(::walk)
    }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
    return out
}
