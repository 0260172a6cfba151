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
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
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
private fun openGuideWithSeventyChannels(server: XtreamPanelServer, favorites: Boolean): ScreenDriver {
    val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
    val database = graph.databaseProvider.get() as BririRoDatabase
    val providerId = storeNewsChannel(database, server)
    runBlocking {
        database.channelDao().insertAll((2..70).map { n ->
            ChannelEntity(streamId = 1000L + n, name = "Guide Channel %03d".format(n), number = n, categoryId = 1L, providerId = providerId,
                streamUrl = "${server.baseUrl}/live/demo/demo/${1000 + n}.ts")
        })
    }
    val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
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
    val row = screen.nodes().first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.endsWith("Guide Channel 060") } }
    generateSequence(row) { it.parent }.first { SemanticsActions.RequestFocus in it.config }.config[SemanticsActions.RequestFocus].action!!.invoke()
    screen.waitFor { scrollGuideTo(screen, 69); screen.texts().any { it.endsWith("Guide Channel 070") } }
}

/** Scrolls the guide's channel list (the vertical list showing the channels) to [index], within what it holds. */
private fun scrollGuideTo(screen: ScreenDriver, index: Int) {
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }
    val list = screen.nodes().firstOrNull { node ->
        SemanticsActions.ScrollToIndex in node.config && SemanticsProperties.VerticalScrollAxisRange in node.config &&
            texts(node).any { it.contains("Guide Channel") || it == "Demo News" }
    } ?: return
    if (SemanticsProperties.CollectionInfo !in list.config) return
    val count = list.config[SemanticsProperties.CollectionInfo].rowCount
    list.config[SemanticsActions.ScrollToIndex].action!!.invoke(minOf(index, count - 1))
}
