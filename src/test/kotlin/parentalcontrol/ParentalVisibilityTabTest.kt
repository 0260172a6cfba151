package parentalcontrol

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.SavedStateHandle
import app.windowNodes
import app.windowRoots
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The parental control list's Visibility tab as a user drives it: a row's Hide / show hides that category alone, and shows it again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class ParentalVisibilityTabTest : ParentalFixture() {
    private fun texts() = windowNodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Clicks the button labelled [label]; in a category row, the one on the line of [row]'s name. */
    private fun click(label: String, row: String? = null) {
        val all = windowNodes()
        val line = row?.let { name -> all.first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == name } }.boundsInRoot }
        val button = all.filter { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == label } }
            .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            .first { line == null || it.boundsInRoot.center.y in line.top..line.bottom }
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the main looper and lays the windows out until [what] holds (asked once a round) or [millis] have passed. */
    private fun settle(millis: Long, what: () -> Boolean): Boolean {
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

    private fun waitFor(what: () -> Boolean) = assertTrue(settle(60_000, what))

    @Test
    fun hidesOneCategoryFromItsRowOnTheVisibilityTab() {
        runBlocking {
            database.categoryDao().insertAll(listOf(
                CategoryEntity(categoryId = 10, name = "News", type = ContentType.LIVE, providerId = 1L),
                CategoryEntity(categoryId = 11, name = "Kids", type = ContentType.LIVE, providerId = 1L),
            ))
        }
        val model = ParentalControlGroupViewModel(categories, settings, SavedStateHandle(mapOf("providerId" to 1L)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ParentalControlGroupScreen("parental", {}, {}, model) }
        waitFor { "News" in texts() && "Unlocked" in texts() }

        click("Visibility")
        waitFor { "Hide / show" in texts() && "Unlocked" !in texts() }
        val news = runBlocking { categories.getCategories(1L, ContentType.LIVE).first().first { it.name == "News" }.id }
        click("Hide / show", row = "News")
        waitFor { runBlocking { settings.hiddenCategoriesFlow(1L, ContentType.LIVE).first() } == setOf(news) }
        click("Hide / show", row = "News")
        waitFor { runBlocking { settings.hiddenCategoriesFlow(1L, ContentType.LIVE).first() }.isEmpty() }
    }
}
