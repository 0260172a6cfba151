package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer
import java.io.File

/**
 * The home from the program's start with the parental control locked (PIN 1234): an Xtream panel whose category
 * News (provider id 1) is open and Sports (2) is locked by the user, with the channels a test gives. The PIN tests'
 * shared set-up and steps (HomeParentalPinTest, HomeBackClosesThePinTest); [close] stops the panel.
 */
class LockedCategoryHome {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()
    val baseUrl: String get() = server.baseUrl
    val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl

    fun close() {
        ((graph.livePreviewPlayerProvider.get() as app.livepreview.LivePreviewPlayer).sharedEngine as app.playback.Media3PlayerEngine).release()
        server.close()
    }

    /** Stores the PIN, the locked level, the panel, its two categories and [channels] (stream id, name, category id), then starts the app. */
    fun start(channels: List<Triple<Long, String, Long>>): MainActivity {
        val database = graph.databaseProvider.get() as BririRoDatabase
        val settings = graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository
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
            database.channelDao().insertAll(channels
                .map { (stream, name, category) ->
                    ChannelEntity(streamId = stream, name = name, categoryId = category, providerId = providerId,
                        streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts")
                })
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun nodes(): List<SemanticsNode> {
        // Robolectric draws no frames: the lists compose their new rows when laid out.
        windowRoots().forEach { it.measureAndLayoutForTest() }
        return windowNodes()
    }

    fun texts() = nodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    fun click(label: String) {
        val node = nodes().first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == label } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** OK twice on the channel card labelled [label] ("N. name"): the first selects it, the second confirms it. */
    fun open(label: String) {
        click(label)
        runUntil(500L, 50L) { false }
        click(label)
    }

    fun waitFor(what: () -> Boolean) {
        val shown = runUntil(60_000L, 50L) { what() }
        assertTrue("shown: ${texts()}", shown)
    }

    /** Types [pin] on the dialog's keypad; its keys take presses only a moment after it opens. */
    fun typePin(pin: String) {
        waitFor { "○ ○ ○ ○" in texts() }
        waitFor { click(pin.take(1)); runUntil(1_000L, 50L) { "● ○ ○ ○" in texts() } }
        pin.drop(1).forEach { click(it.toString()); runUntil(200L) { false } }
    }
}
