package app.player

import android.content.pm.PackageManager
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
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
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
import org.robolectric.android.controller.ActivityController
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.xtream.XtreamPanelServer

/**
 * The player from the program's start (BririRoApp's graph, MainActivity's NavHost, a channel chosen on live TV), for
 * the player's controls and picture-in-picture (one test class each: the app's singletons start empty in each JVM).
 */
abstract class PlayerFromTheStart {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(true)).start()
    val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
    val engine = graph.mainPlayerEngineProvider.get() as Media3PlayerEngine

    @After
    fun tearDown() {
        engine.release()
        server.close()
    }

    fun <T> views(view: View, type: Class<T>): List<T> =
        listOfNotNull(view.takeIf { type.isInstance(it) }?.let(type::cast)) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } }.orEmpty())

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return views(activity.window.decorView, ViewRootForTest::class.java).firstOrNull()
            ?.let { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    /** The clickable node whose text ends with [text] (the button of that label). */
    fun control(activity: MainActivity, text: String): SemanticsNode? {
        val label = nodes(activity).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        return label?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
    }

    fun click(activity: MainActivity, text: String): Boolean {
        val label = nodes(activity).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(text) } }
        val target = label?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
        return target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** The program started with the panel's channel saved; "Demo News" chosen on live TV and playing. */
    fun playingNews(stream: String = "1001.ts", onAir: String? = null): ActivityController<MainActivity> = playingNews(stream, onAir, emptyMap())

    fun playingNews(stream: String, onAir: String?, others: Map<Int, String>): ActivityController<MainActivity> {
        MediaCodecStandIn.installAacDecoder()
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 1, name = "News", type = ContentType.LIVE, providerId = providerId)))
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1001, name = "Demo News", providerId = providerId, number = 1,
                categoryId = 1, categoryName = "News",
                streamUrl = "${server.baseUrl}/live/demo/demo/$stream", epgChannelId = onAir?.let { "demo.news" })))
            // Other channels of the same category, by stream id.
            database.channelDao().insertAll(others.map { (id, name) -> ChannelEntity(streamId = id.toLong(), name = name, providerId = providerId,
                number = id - 1000, categoryId = 1, categoryName = "News", streamUrl = "${server.baseUrl}/live/demo/demo/$id.ts") })
            // The programme on air in the guide, when the test asks for one.
            if (onAir != null) database.programDao().insertAll(listOf(ProgramEntity(providerId = providerId, channelId = "demo.news", title = onAir,
                startTime = System.currentTimeMillis() - 600_000L, endTime = System.currentTimeMillis() + 3_600_000L)))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // OK on the home's channel card selects it, a second OK plays it.
        assertTrue(runUntil(60_000, 50) { click(activity, "Demo News") })
        runUntil(500L) { false }
        assertTrue(click(activity, "Demo News"))
        assertTrue(runUntil(60_000, 50) { engine.isPlaying.value && views<PlayerView>(activity.window.decorView, PlayerView::class.java).isNotEmpty() })
        return controller
    }
}

/**
 * The menu key shows the player's own overlay (Media3's controller stays off); its cast button opens the route chooser,
 * which the graph injects and which says that no device is found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerControlsFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theMenuKeyShowsThePlayersOwnControlsWhoseCastButtonOpensTheRouteChooser() {
        val activity = playingNews().get()
        assertFalse(views<PlayerView>(activity.window.decorView, PlayerView::class.java).single().useController)
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Cast") })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CastRouteChooserActivity::class.java.name, started?.component?.className)
        val chooser = Robolectric.buildActivity(CastRouteChooserActivity::class.java, started).setup().get()
        assertTrue(chooser.castManager.receiverApplicationId.isNotEmpty())
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(runUntil(10_000, 50) { views(dialog.window!!.decorView, android.widget.TextView::class.java).any { it.text == "No devices found" } })
    }

    /** At a TV's size the controls wrap into two rows: on a live channel Down leaves the first row for the second, whose Cast opens the chooser. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun downFromTheFirstRowReachesTheSecondRowsCast() {
        val activity = playingNews().get()
        fun press(key: Int) = listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(android.view.KeyEvent(it, key)) }
        fun focused(label: String) = control(activity, label)?.config?.getOrNull(SemanticsProperties.Focused) == true
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { focused("Pause") })
        press(android.view.KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(runUntil(10_000, 50) { focused("A/V sync") })
        press(android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(runUntil(10_000, 50) { focused("Cast") })
        press(android.view.KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(runUntil(10_000, 50) { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(CastRouteChooserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** At a TV's size every control of the overlay's row has room on the screen and takes the focus. */
    @Test
    fun everyControlShowsAndTakesTheFocusAtTheTvsSize() {
        val activity = playingNews().get()
        PlayerTestSupport.pressMenu(activity)
        val labels = listOf("Pause", "Rewind", "Forward", "Channels", "Record", "Guide", "Audio", "Subtitles", "Sleep timer",
            "A/V sync", "Cast", "Aspect", "Picture-in-picture")
        assertTrue(runUntil(10_000, 50) { control(activity, "Picture-in-picture") != null })
        val screen = activity.window.decorView.let { android.graphics.Rect(0, 0, it.width, it.height) }
        // The controls hide after their timeout; a focus moved from here is no key press that keeps them, so Menu shows
        // them again when they went.
        fun shown(label: String) = control(activity, label) ?: run {
            PlayerTestSupport.pressMenu(activity)
            runUntil(10_000, 50) { control(activity, label) != null }
            control(activity, label)
        }
        for (label in labels) {
            val button = shown(label)
            assertTrue("$label is not shown", button != null)
            val bounds = button!!.boundsInWindow
            assertTrue("$label has no room: $bounds", bounds.width >= 24f && bounds.height >= 24f)
            assertTrue("$label is off the screen: $bounds of $screen",
                bounds.left >= 0f && bounds.top >= 0f && bounds.right <= screen.width() && bounds.bottom <= screen.height())
            assertTrue("$label takes no focus", (1..3).any {
                shown(label)?.config?.get(SemanticsActions.RequestFocus)?.action?.invoke() == true &&
                    runUntil(1_000, 50) { control(activity, label)?.config?.getOrNull(SemanticsProperties.Focused) == true }
            })
        }
    }
}

/** Leaving the app while a channel plays goes on in picture-in-picture. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerPictureInPictureFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun leavingTheAppWhileAChannelPlaysEntersPictureInPicture() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val controller = playingNews()
        val activity = controller.get()
        assertTrue(runUntil(10_000, 50) { activity.pictureInPictureState.enabled })
        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
    }
}

/** The overlay's Sleep timer: a quarter of an hour later the channel stops playing and the player says why. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerSleepTimerFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theSleepTimerStopsPlaybackWhenItRunsOut() {
        val activity = playingNews().get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Sleep timer") })
        assertTrue(runUntil(10_000, 50) { click(activity, "15 min") })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(15))
        assertTrue(runUntil(10_000, 50) {
            engine.exoPlayer?.playWhenReady == false && "Sleep timer: playback stopped" in com.bririro.app.shownTexts(activity)
        })
    }
}

/** The overlay's Audio opens the track dialog: the channel's audio track is listed, marked, and choosing it selects it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerTrackDialogFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theAudioButtonListsTheAudioTracksAndSelectsTheChosenOne() {
        val activity = playingNews().get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Audio") })
        val shown = { PlayerTestSupport.shownTextsOf(activity) }
        assertTrue("dialog: ${shown()}", runUntil(10_000, 50) { shown().any { it.startsWith("\u2713 ") } })
        val row = shown().first { it.startsWith("\u2713 ") }
        assertTrue(click(activity, row))
        assertTrue(runUntil(10_000, 50) {
            engine.exoPlayer?.trackSelectionParameters?.overrides?.keys?.any { it.type == androidx.media3.common.C.TRACK_TYPE_AUDIO } == true
        })
    }
}

/** The overlay's A/V sync: two steps of +50 ms saved keep 100 ms for the channel, and the channel plays with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerAudioVideoSyncFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun aSavedOffsetIsKeptForTheChannel() {
        val activity = playingNews().get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "A/V sync") })
        assertTrue(runUntil(10_000, 50) { click(activity, "+50 ms") })
        assertTrue(runUntil(10_000, 50) { "Audio offset: 50 ms" in com.bririro.app.shownTexts(activity) && click(activity, "+50 ms") })
        assertTrue(runUntil(10_000, 50) { "Audio offset: 100 ms" in com.bririro.app.shownTexts(activity) && click(activity, "Save") })
        val database = graph.databaseProvider.get() as BririRoDatabase
        // The panel's provider and its one channel are the database's first rows.
        val channelId = runBlocking { database.channelDao().getChannelsByProvider(1L).first().single().id }
        assertTrue(runUntil(10_000, 50) { runBlocking { database.channelPreferenceDao().getForChannel(channelId) }?.audioVideoOffsetMs == 100 })
        assertTrue(runUntil(10_000, 50) { "Saved for this channel: 100 ms" in com.bririro.app.shownTexts(activity) })
    }
}

/** The overlay's Aspect: the next resize mode fills the picture and is kept as the channel's aspect ratio. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerAspectFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theAspectChosenIsKeptForTheChannel() {
        val activity = playingNews().get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Aspect") })
        val database = graph.databaseProvider.get() as BririRoDatabase
        val channelId = runBlocking { database.channelDao().getChannelsByProvider(1L).first().single().id }
        assertTrue(runUntil(10_000, 50) { runBlocking { database.channelPreferenceDao().getForChannel(channelId) }?.aspectRatio == "FILL" })
    }
}

/** The controls' Channels opens the channel list over the player; a channel chosen there plays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerChannelListFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun aChannelChosenInThePlayersChannelListPlays() {
        val activity = playingNews("1001.ts", null, mapOf(1002 to "Demo World")).get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Channels") })
        assertTrue(runUntil(10_000, 50) { click(activity, "Demo World") })
        assertTrue(runUntil(30_000, 50) {
            engine.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString().orEmpty().endsWith("/1002.ts") && engine.isPlaying.value
        })
    }
}

/** The controls' Guide opens the mini guide over the player with the channel's programme on air. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerGuideFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theGuideShowsTheProgrammeOnAir() {
        val activity = playingNews(onAir = "Harbour Quiz").get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Guide") })
        assertTrue(runUntil(10_000, 50) { "Now: Harbour Quiz" in com.bririro.app.shownTexts(activity) })
    }
}

/** The controls' Guide (PlayerUtils2.openEpgOverlay) loads the guide's programmes through the given FullscreenEpgLoader. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerGuideOverlayProgrammesFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theGuideHoldsTheProgrammeOnAirUnderTheChannelsGuideKey() {
        val activity = playingNews(onAir = "Harbour Quiz").get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Guide") })
        val player = playerOf(activity)
        assertTrue(runUntil(10_000, 50) { player.epgPrograms.value["demo.news"].orEmpty().any { it.title == "Harbour Quiz" } })
    }

    /** The player screen's view model (its navigation entry's, which the activity's navigation view model keeps). */
    @Suppress("UNCHECKED_CAST", "RestrictedApi")
    private fun playerOf(activity: MainActivity): com.bririro.app.ui.screens.player.PlayerViewModel {
        val store = activity.viewModelStore
        val navigation = store.keys().mapNotNull { store[it] }.first { it.javaClass.simpleName == "NavControllerViewModel" }
        val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<String, androidx.lifecycle.ViewModelStore>
        return stores.values.flatMap { entry -> entry.keys().mapNotNull { entry[it] } }
            .filterIsInstance<com.bririro.app.ui.screens.player.PlayerViewModel>().single()
    }
}

/** The channel's info overlay (the given builder of PlayerControlsOverlayParts.4) shows with the banner; its Record daily schedules a daily recording. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerInfoOverlayFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun recordDailySchedulesADailyRecordingOfTheProgrammeOnAir() {
        val activity = playingNews(onAir = "Harbour Quiz").get()
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DPAD_CENTER))
        assertTrue(runUntil(10_000, 50) { click(activity, "More") })
        assertTrue(runUntil(10_000, 50) { click(activity, "Record daily") })
        val database = graph.databaseProvider.get() as BririRoDatabase
        assertTrue(runUntil(10_000, 50) {
            runBlocking { database.recordingScheduleDao().getByProvider(1L) }
                .any { it.recurrence == com.bririro.domain.model.RecordingRecurrence.DAILY && it.programTitle == "Harbour Quiz" }
        })
    }
}
