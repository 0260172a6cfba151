package app.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ScreenDriver
import app.guide.storeNewsChannel
import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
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
 * The search's results from the program's start run through the given SearchResultsContent2: with parental control
 * on, the adult channel found is locked and asks for the PIN (the given PinSubmitHandler): a wrong PIN is refused,
 * the right one plays the channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SearchLockFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aLockedResultAsksForThePinFirst() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        storeNewsChannel(graph.databaseProvider.get() as BririRoDatabase, server, adult = true)
        val settings = graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        runBlocking {
            settings.setPin("1234")
            settings.setParentalControlLevel(1)
        }
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Search" in screen.texts() }
        screen.click("Search")
        screen.waitFor { "Search channels, movies and series" in screen.texts() }
        fun field() = screen.nodes().first { SemanticsActions.SetText in it.config }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("news"))
        screen.waitFor { field().config.getOrNull(SemanticsProperties.EditableText)?.text == "news" }

        screen.waitFor { "🔒 Demo News" in screen.texts() }
        screen.click("🔒 Demo News")
        screen.waitFor { "Enter the PIN" in screen.texts() }
        fun enter(pin: String) {
            // The PIN row stands above the results (its field comes first).
            screen.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(pin))
            screen.click("Unlock")
        }
        enter("0000")
        screen.waitFor { "Incorrect PIN" in screen.texts() }
        enter("1234")
        // The channel plays: the search is left for the player.
        screen.waitFor { "Enter the PIN" !in screen.texts() && "Search channels, movies and series" !in screen.texts() }
    }
}
