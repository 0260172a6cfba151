package app.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.playback.Media3PlayerEngine
import app.player.PlayerTestSupport
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.xtream.XtreamPanelServer

/**
 * The home's tests from the program's start (BririRoApp's graph, MainActivity's NavHost, one start a class) for an
 * Xtream panel whose live categories have the provider's ids 41, 42 and 43, not the rows' own ids.
 */
abstract class HomeFromTheStart {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(false)).start()
    protected val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
    protected val database = graph.databaseProvider.get() as BririRoDatabase
    protected lateinit var activity: MainActivity

    @After
    fun tearDown() {
        (graph.mainPlayerEngineProvider.get() as Media3PlayerEngine).release()
        (graph.livePreviewPlayerProvider.get() as app.livepreview.LivePreviewPlayer).sharedEngine.release()
        server.close()
    }

    /**
     * The panel's provider with the categories 41 (News), 42 (Sports) and 43 (Movies 24/7) and their channels (guide ids
     * demo.<stream>), what [beforeLaunch] stores, then the app started.
     */
    protected fun start(): Long = start {}

    protected fun start(beforeLaunch: suspend (providerId: Long) -> Unit): Long {
        // Frames come only as the waits move the clock: the sync indicator's spinner animates without end while a sync shows.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        MediaCodecStandIn.installAacDecoder()
        val providerId = runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            database.categoryDao().insertAll(listOf(41L to "News", 42L to "Sports", 43L to "Movies 24/7").map { (id, name) ->
                CategoryEntity(categoryId = id, name = name, type = ContentType.LIVE, providerId = providerId)
            })
            database.channelDao().insertAll(listOf(Triple(1001L, "Demo News", 41L), Triple(1002L, "Demo World", 41L), Triple(2001L, "Demo Sports 1", 42L))
                .map { (stream, name, category) ->
                    ChannelEntity(streamId = stream, name = name, providerId = providerId, categoryId = category,
                        streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts", epgChannelId = "demo.$stream")
                })
            beforeLaunch(providerId)
            providerId
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return providerId
    }

    private fun nodes(): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return find(activity.window.decorView)?.let { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    protected fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable node around the first text ending with [text] (the live TV list shows "number  name"). */
    protected fun click(text: String): Boolean {
        val label = nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(text) } }
        val target = label?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
        return target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** OK twice on the channel card whose label ("N. name") ends with [text]: the first selects it, the second confirms it. */
    protected fun open(text: String): Boolean {
        if (!click(text)) return false
        runUntil(500L, 50L) { false }
        return click(text)
    }

    /** Moves the focus to the focusable node around the first text ending with [text]. */
    protected fun focus(text: String): Boolean {
        val label = nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(text) } }
        val target = label?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.RequestFocus in node.config } }
        return target?.config?.get(SemanticsActions.RequestFocus)?.action?.invoke() ?: false
    }

    /** Fails unless [what] comes to hold within 30 s; the failure lists the texts shown at the end of the wait. */
    protected fun waitFor(what: () -> Boolean) = runUntil(30_000L, 50L) { what() }.let { met -> assertTrue("shown: ${texts()}", met) }
}
