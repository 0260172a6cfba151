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
import org.junit.After
import org.junit.Assert.assertFalse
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
 * From the program's start: a locked channel's PIN dialog is up on the home, and Back closes that one layer
 * (the home's back chain, HomeActionHandler mode 1) while the home stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeBackClosesThePinTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    private fun nodes(): List<SemanticsNode> {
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

    @Test
    fun backClosesThePinDialog() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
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
            database.channelDao().insertAll(listOf(Triple(1001L, "Demo News", 1L), Triple(2001L, "Demo Sports 1", 2L))
                .map { (stream, name, category) ->
                    ChannelEntity(streamId = stream, name = name, categoryId = category, providerId = providerId,
                        streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts")
                })
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { "1  Demo News" in texts() }
        click("Sports")
        waitFor { "1  Demo Sports 1" in texts() }
        click("1  Demo Sports 1")
        waitFor { "Enter your PIN" in texts() }

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "Enter your PIN" !in texts() }
        assertFalse(activity.isFinishing)
        assertTrue("1  Demo Sports 1" in texts())
    }
}
