package app.guide

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.ScreenDriver
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The guide's "All" from the program's start with more channels than one page (70): the first page shows, and the focus
 * near its end loads the next page, so a channel past the 60th is reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuidePagesFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun allReachesAChannelPastTheFirstPage() {
        val screen = openGuideWithSeventyChannels(server, favorites = false)
        reachTheSeventiethChannel(screen)
    }
}

/** The guide's "All" as above, refreshed while a channel past the first page has the focus. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideRefreshKeepsItsPagesTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    /** Focused on the 70th channel, a sync writes the stored guide (its programme): the guide refreshes and keeps the
     * channels loaded, so the 70th still shows, with the programme written. */
    @Test
    fun aRefreshKeepsTheChannelsLoaded() {
        lateinit var activity: MainActivity
        val screen = openGuideWithSeventyChannels(server, favorites = false) { activity = it }
        reachTheSeventiethChannel(screen)
        focusChannel(screen, "Guide Channel 070")
        app.runUntil(3_000L, 50L) { false }
        // The fewest channels the guide holds from here on.
        var fewest = Int.MAX_VALUE
        val watch = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) {
            guideOf(activity).uiState.collect { fewest = minOf(fewest, it.channels.size) }
        }
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli()
        runBlocking {
            val providerId = database.providerDao().getAll().single().id
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "guide.070", title = "Late Show", startTime = hour, endTime = hour + 3_600_000L),
            ))
        }
        screen.waitFor { scrollGuideTo(screen, 69); "Late Show" in screen.texts() }
        watch.cancel()
        // Meanwhile the guide never dropped back to its first page's 60 channels (under the focus on the 70th).
        assertEquals(70, fewest)
    }
}

/** The guide's Favorites (the favourites of all categories, read whole) with 70 favourites: their next page comes from
 * those read (the given reload step, continueGuideReload), so a channel past the 60th is reached. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideFavouritePagesFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun favouritesReachAChannelPastTheFirstPage() {
        val screen = openGuideWithSeventyChannels(server, favorites = true)
        screen.click("Favorites", last = true)
        screen.waitFor { "• Favorites" in screen.texts() && "Demo News" in screen.texts() }
        reachTheSeventiethChannel(screen)
    }
}

/** The panel's provider with 70 live channels (Demo News and Guide Channel 002..070); the guide opened (with [favorites], then each channel made a favourite). */
private fun openGuideWithSeventyChannels(server: XtreamPanelServer, favorites: Boolean, opened: (MainActivity) -> Unit = {}): ScreenDriver {
    val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
    val database = graph.databaseProvider.get() as BririRoDatabase
    val providerId = storeNewsChannel(database, server)
    runBlocking {
        database.channelDao().insertAll((2..70).map { n ->
            ChannelEntity(streamId = 1000L + n, name = "Guide Channel %03d".format(n), epgChannelId = "guide.%03d".format(n), number = n, categoryId = 1L, providerId = providerId,
                streamUrl = "${server.baseUrl}/live/demo/demo/${1000 + n}.ts")
        })
    }
    val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get().also(opened))
    screen.waitFor { "Guide" in screen.texts() }
    screen.click("Guide")
    screen.waitFor { "Demo News" in screen.texts() }
    if (favorites) runBlocking {
        database.channelDao().getChannelsByProvider(providerId).first().forEach { channel ->
            database.favoriteDao().insert(FavoriteEntity(providerId = providerId, contentId = channel.id, contentType = ContentType.LIVE, position = channel.number))
        }
    }
    return screen
}

/** The last channel of the first page (the 60th), the focus on it, then the next page's 70th channel. */
private fun reachTheSeventiethChannel(screen: ScreenDriver) {
    screen.waitFor { scrollGuideTo(screen, 59); screen.texts().any { it.endsWith("Guide Channel 060") } }
    focusChannel(screen, "Guide Channel 060")
    screen.waitFor { scrollGuideTo(screen, 69); screen.texts().any { it.endsWith("Guide Channel 070") } }
}

/** The focus on the row of the channel named [name] (shown). */
private fun focusChannel(screen: ScreenDriver, name: String) {
    val row = screen.nodes().first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.endsWith(name) } }
    generateSequence(row) { it.parent }.first { SemanticsActions.RequestFocus in it.config }.config[SemanticsActions.RequestFocus].action!!.invoke()
}

/** Scrolls the guide's channel list (the vertical list showing the channels) to [index], within what it holds. */
private fun scrollGuideTo(screen: ScreenDriver, index: Int) {
    val list = guideList(screen) ?: return
    val count = list.config[SemanticsProperties.CollectionInfo].rowCount
    // The count read can be ahead of the list while it changes: such a scroll waits for the next try.
    runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(minOf(index, count - 1)) }
}

/** The guide screen's view model (its navigation entry's, which the activity's navigation view model keeps). */
@Suppress("UNCHECKED_CAST", "RestrictedApi")
private fun guideOf(activity: MainActivity): com.bririro.app.ui.screens.epg.EpgViewModel {
    val store = activity.viewModelStore
    val navigation = store.keys().mapNotNull { store[it] }.first { it.javaClass.simpleName == "NavControllerViewModel" }
    val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<String, androidx.lifecycle.ViewModelStore>
    return stores.values.flatMap { entry -> entry.keys().mapNotNull { entry[it] } }
        .filterIsInstance<com.bririro.app.ui.screens.epg.EpgViewModel>().single()
}

/** The guide's channel list (the vertical list showing the channels), with its row count, if shown. */
private fun guideList(screen: ScreenDriver): SemanticsNode? {
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }
    return screen.nodes().firstOrNull { node ->
        SemanticsActions.ScrollToIndex in node.config && SemanticsProperties.VerticalScrollAxisRange in node.config &&
            texts(node).any { it.contains("Guide Channel") || it == "Demo News" }
    }?.takeIf { SemanticsProperties.CollectionInfo in it.config }
}
