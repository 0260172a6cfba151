package app.player

import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import app.playback.Media3PlayerEngine
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.cast.CastRouteChooserActivity
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.xtream.XtreamPanelServer

/**
 * The player's own controls from the program's start (BririRoApp's graph, MainActivity's NavHost, a channel chosen on
 * live TV): the menu key shows the given overlay (Media3's controller stays off), its cast button opens the route
 * chooser; leaving the app while the channel plays goes on in picture-in-picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class PlayerControlsFromTheStartTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(true)).start()
    private val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
    private val engine = graph.mainPlayerEngineProvider.get() as Media3PlayerEngine

    @After
    fun tearDown() {
        engine.release()
        server.close()
    }

    private fun <T> views(view: View, type: Class<T>): List<T> =
        listOfNotNull(view.takeIf { type.isInstance(it) }?.let(type::cast)) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } }.orEmpty())

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return views(activity.window.decorView, ViewRootForTest::class.java).firstOrNull()
            ?.let { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    private fun click(activity: MainActivity, text: String): Boolean {
        val label = nodes(activity).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(text) } }
        val target = label?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
        return target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** The program started with the panel's channel saved; "Demo News" chosen on live TV and playing. */
    private fun playingNews(): MainActivity {
        MediaCodecStandIn.installAacDecoder()
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1001, name = "Demo News", providerId = providerId, number = 1,
                streamUrl = "${server.baseUrl}/live/demo/demo/1001.ts")))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(runUntil(20_000, 50) { click(activity, "Demo News") })
        assertTrue(runUntil(20_000, 50) { engine.isPlaying.value && views(activity.window.decorView, PlayerView::class.java).isNotEmpty() })
        return activity
    }

    @Test
    fun theMenuKeyShowsThePlayersOwnControlsWhoseCastButtonOpensTheRouteChooser() {
        val activity = playingNews()
        assertFalse(views(activity.window.decorView, PlayerView::class.java).single().useController)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU))
        assertTrue(runUntil(10_000, 50) { click(activity, "Cast") })
        assertEquals(CastRouteChooserActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun leavingTheAppWhileAChannelPlaysEntersPictureInPicture() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val activity = playingNews()
        assertTrue(runUntil(10_000, 50) { activity.pictureInPictureState.enabled })
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity)
        assertTrue(activity.isInPictureInPictureMode)
    }
}
