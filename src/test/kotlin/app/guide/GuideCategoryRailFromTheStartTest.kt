package app.guide

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.ScreenDriver
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** At the TV's size, the cells of the guide's category rail (the given CategoryItem) show their names, and focusing one selects its category. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class GuideCategoryRailFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun railCellsShowTheirNamesAndFocusingOneSelectsItsCategory() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        // Two categories, each with its channel (the guide names its categories by its channels' category names).
        runBlocking {
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            database.categoryDao().insertAll(listOf(1L to "News", 2L to "Sport").map { (id, name) ->
                CategoryEntity(categoryId = id, name = name, type = ContentType.LIVE, providerId = providerId)
            })
            database.channelDao().insertAll(listOf(Triple(1001L, "Demo News", 1L to "News"), Triple(1002L, "Demo Sport", 2L to "Sport")).map { (stream, name, category) ->
                ChannelEntity(streamId = stream, name = name, categoryId = category.first, categoryName = category.second, providerId = providerId,
                    streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts")
            })
        }
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { screen.texts().any { it.endsWith("Demo News") } }
        screen.click("Guide")
        screen.waitFor { "Sport" in screen.texts() && "Demo News" in screen.texts() }
        // Each cell draws its name: the given cell's row fills the width it is given, which the rail bounds.
        for (name in listOf("News", "Sport")) assertTrue(name, screen.nodes().first { node ->
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == name } }.size.width > 0)
        fun focus(label: String) = screen.nodes().filter { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == label } }
            .firstNotNullOf { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.RequestFocus in it.config } }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        focus("Sport")
        screen.waitFor { "Demo Sport" in screen.texts() && "Demo News" !in screen.texts() }
        focus("News")
        screen.waitFor { "Demo News" in screen.texts() && "Demo Sport" !in screen.texts() }
    }
}
