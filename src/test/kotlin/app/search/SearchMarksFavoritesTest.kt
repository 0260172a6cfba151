package app.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.ScreenDriver
import app.guide.storeNewsChannel
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.domain.model.ContentType
import java.io.File
import kotlinx.coroutines.flow.first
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

/** The search's results mark the active provider's favourites (the given results flow's favoriteIds): a favourite found is starred, the other not. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SearchMarksFavoritesTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aFavouriteFoundIsStarred() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val providerId = storeNewsChannel(database, server)
        runBlocking {
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1002L, name = "Demo News Extra", categoryId = 1L, providerId = providerId,
                streamUrl = "${server.baseUrl}/live/demo/demo/1002.ts")))
            val news = database.channelDao().getChannelsByProvider(providerId).first().first { it.name == "Demo News" }
            database.favoriteDao().insert(FavoriteEntity(providerId = providerId, contentId = news.id, contentType = ContentType.LIVE))
        }
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Search" in screen.texts() }
        screen.click("Search")
        screen.waitFor { "Search channels, movies and series" in screen.texts() }
        screen.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("news"))
        screen.waitFor { "★ Demo News" in screen.texts() && "Demo News Extra" in screen.texts() }
    }
}
