package app.home

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.livepreview.LivePreviewPlayer
import app.playback.Media3PlayerEngine
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's live preview follows the focused channel: it plays on the preview player's (auxiliary) engine, not the
 * player's own, and the home draws its picture (the given LiveVideoBackground's player view over that engine).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeLivePreviewTest : HomeFromTheStart() {
    @Test
    fun thePreviewFollowsTheFocusedChannelAndShowsItsPicture() {
        start()
        waitFor { texts().any { it.endsWith("Demo World") } }
        val preview = graph.livePreviewPlayerProvider.get() as LivePreviewPlayer
        val engine = preview.sharedEngine as Media3PlayerEngine
        assertNotSame(graph.mainPlayerEngineProvider.get(), engine)
        waitFor { focus("Demo World") }
        waitFor { preview.channelState.value?.name == "Demo World" && engine.currentMediaId?.endsWith("/1002.ts") == true }
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }).orEmpty()
        waitFor { views(activity.window.decorView).any { it is PlayerView && it.player != null && it.isAttachedToWindow } }
        waitFor { focus("Demo News") }
        waitFor { preview.channelState.value?.name == "Demo News" && engine.currentMediaId?.endsWith("/1001.ts") == true }
    }
}
