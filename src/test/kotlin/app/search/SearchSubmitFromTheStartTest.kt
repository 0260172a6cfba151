package app.search

import app.ScreenDriver
import app.guide.storeNewsChannel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import java.io.File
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
 * The keyboard's Search from the program's start (MainActivity, the search route): the given SearchSubmitCoroutine
 * searches the trimmed query, which the search history then offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SearchSubmitFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theKeyboardsSearchSearchesTheTrimmedQuery() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        storeNewsChannel(graph.databaseProvider.get() as BririRoDatabase, server)
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Search" in screen.texts() }
        screen.click("Search")
        screen.waitFor { "Search channels, movies and series" in screen.texts() }
        fun field() = screen.nodes().first { SemanticsActions.SetText in it.config }
        fun type(text: String) = field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        type("  news ")
        screen.waitFor { field().config.getOrNull(SemanticsProperties.EditableText)?.text == "  news " }
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        screen.waitFor { field().config.getOrNull(SemanticsProperties.EditableText)?.text == "news" }

        // The search was kept: with the field emptied, the history offers it.
        type("")
        screen.waitFor { "news" in screen.texts() }
    }
}
