package parentalcontrol

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.library.browse.CategoryRepositoryImpl
import app.windowNodes
import app.windowRoots
import app.settings.SettingsDatabaseFixture
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A parental control test: the settings and the categories repository over the app's database, as the graph builds them. */
abstract class ParentalFixture : SettingsDatabaseFixture() {
    protected val categories = CategoryRepositoryImpl(database.categoryDao(), database.channelDao(), database.movieDao(), database.seriesDao(), DatabaseTransactionRunner(database))

    /** Whether the live category [name] of provider 1 is locked. */
    protected fun isProtected(name: String) = runBlocking { categories.getCategories(1L, ContentType.LIVE).first().first { it.name == name }.isUserProtected }
}

/** A parental control screen test: the screen's texts, its buttons clicked, the main looper run until a state holds. */
abstract class ParentalScreenFixture : ParentalFixture() {
    protected fun texts() = windowNodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Clicks the button labelled [label]; in a category row, the one on the line of [row]'s name. */
    protected fun click(label: String, row: String? = null) {
        val all = windowNodes()
        val line = row?.let { name -> all.first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == name } }.boundsInRoot }
        val button = all.filter { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == label } }
            .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            .first { line == null || it.boundsInRoot.center.y in line.top..line.bottom }
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the main looper and lays the windows out until [what] holds (asked once a round) or [millis] have passed. */
    protected fun settle(millis: Long, what: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (true) {
            if (what()) return true
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric draws no frames, so the lists are laid out (and their new rows composed) here.
            windowRoots().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
    }

    protected fun waitFor(what: () -> Boolean) = assertTrue(settle(60_000, what))
}
