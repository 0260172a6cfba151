package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.playback.Media3PlayerEngine
import app.runUntil
import app.windowNodes
import app.windowRoots
import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ParentalControlLevel
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer
import java.io.File

/**
 * The home screen from the program's start (MainActivity, the graph's HomeViewModel on the live_tv
 * route): numbered channels, moving to another category, and a channel of a category locked by the
 * parental control, which asks for the PIN: a wrong PIN is refused, the right one plays it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeParentalPinTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    private fun nodes(): List<SemanticsNode> {
        // Robolectric draws no frames: the lists compose their new rows when laid out.
        windowRoots().forEach { it.measureAndLayoutForTest() }
        return windowNodes()
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun click(label: String) {
        val node = nodes().first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == label } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(what: () -> Boolean) {
        val shown = runUntil(60_000L, 50L) { what() }
        assertTrue("shown: ${texts()}", shown)
    }

    /** Types [pin] on the dialog's keypad; its keys take presses only a moment after it opens. */
    private fun typePin(pin: String) {
        waitFor { "○ ○ ○ ○" in texts() }
        waitFor { click(pin.take(1)); runUntil(1_000L, 50L) { "● ○ ○ ○" in texts() } }
        pin.drop(1).forEach { click(it.toString()); runUntil(200L) { false } }
    }

    @Test
    fun aLockedChannelAsksForThePin() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val settings = graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        val engine = graph.playerCallbacksProvider.get() as Media3PlayerEngine
        runBlocking {
            settings.setPin("1234")
            settings.setParentalControlLevel(ParentalControlLevel.LOCKED.ordinal)
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            database.categoryDao().insertAll(listOf(
                CategoryEntity(categoryId = 1, name = "News", type = ContentType.LIVE, providerId = providerId),
                CategoryEntity(categoryId = 2, name = "Sports", type = ContentType.LIVE, providerId = providerId, isUserProtected = true),
            ))
            database.channelDao().insertAll(listOf(Triple(1001L, "Demo News", 1L), Triple(1002L, "Demo World", 1L), Triple(2001L, "Demo Sports 1", 2L))
                .map { (stream, name, category) ->
                    ChannelEntity(streamId = stream, name = name, categoryId = category, providerId = providerId,
                        streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts")
                })
        }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The welcome screen hands on to live TV: the first category's channels, numbered.
        waitFor { "1  Demo News" in texts() && "2  Demo World" in texts() }
        click("Sports")
        waitFor { "1  Demo Sports 1" in texts() }

        // Sports is locked: its channel asks for the PIN, and a wrong one is refused.
        click("1  Demo Sports 1")
        waitFor { "Enter your PIN" in texts() }
        typePin("0000")
        waitFor { "Incorrect PIN" in texts() }
        // Only the preview's channel plays (the home restores the first channel at the start), not the locked one.
        assertEquals("${server.baseUrl}/live/demo/demo/1001.ts", engine.currentMediaId)

        // The right PIN plays it.
        repeat(4) { click("⌫"); runUntil(200L) { false } }
        typePin("1234")
        waitFor { engine.currentMediaId?.endsWith("/2001.ts") == true }
        assertTrue("Enter your PIN" !in texts())
    }
}
