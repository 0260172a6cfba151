package parentalcontrol

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The parental control list's Visibility tab as a user drives it: a row's Hide / show hides that category alone, and shows it again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class ParentalVisibilityTabTest : ParentalScreenFixture() {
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
