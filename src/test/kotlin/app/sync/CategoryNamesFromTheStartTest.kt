package app.sync

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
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

/**
 * An Xtream provider synced by the graph's SyncManager from the panel stand-in, then, from the program's start,
 * the guide and the movies screen: their category buttons carry the categories' names, and choosing the second
 * movie category shows its own movie only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class CategoryNamesFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = server.close()

    private fun nodes(): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        val root = find(activity.window.decorView) ?: return emptyList()
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun click(label: String) {
        val node = nodes().last { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == label } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(what: () -> Boolean) = assertTrue("shown: ${texts()}", runUntil(60_000L, 50L) { what() })

    @Test
    fun categoryButtonsAreNamedAndShowTheirOwnItems() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val syncManager = graph.syncManagerProvider.get() as SyncManager
        runBlocking {
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            assertTrue(syncManager.syncProvider(providerId, force = true) is Result.Success)
        }

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { "Guide" in texts() }
        click("Guide")
        waitFor { "Sports" in texts() && "Movies 24/7" in texts() }

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "Movies" in texts() }
        click("Movies")
        waitFor { "Drama" in texts() && "Comedy" in texts() && "The Long Road (2019)" in texts() }
        click("Comedy")
        waitFor { "Laugh Track (2021)" in texts() && "The Long Road (2019)" !in texts() }
    }
}
