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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The parental control screen as a user drives it: a content type hidden, a category locked behind a PIN typed on the keypad, a wrong PIN refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class ParentalLockScreenTest : ParentalScreenFixture() {
    /**
     * Types [pin] on the dialog's keypad. Its keys work only half a second after it opens, so the first digit is
     * pressed again until it shows (a press before that is ignored).
     */
    private fun typePin(pin: String) {
        waitFor { "○ ○ ○ ○" in texts() }
        waitFor { click(pin.take(1)); settle(2_000) { "● ○ ○ ○" in texts() } }
        pin.drop(1).forEach { click(it.toString()); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun hidesAContentTypeAndLocksACategoryBehindThePin() {
        runBlocking {
            database.categoryDao().insertAll(listOf(
                CategoryEntity(categoryId = 10, name = "News", type = ContentType.LIVE, providerId = 1L),
                CategoryEntity(categoryId = 11, name = "Kids", type = ContentType.LIVE, providerId = 1L),
                CategoryEntity(categoryId = 20, name = "Action", type = ContentType.MOVIE, providerId = 1L),
                CategoryEntity(categoryId = 21, name = "Drama", type = ContentType.MOVIE, providerId = 1L),
            ))
        }
        val model = ParentalControlGroupViewModel(categories, settings, SavedStateHandle(mapOf("providerId" to 1L)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ParentalControlGroupScreen("parental", {}, {}, model) }
        waitFor { "News" in texts() && "Kids" in texts() }

        // Hiding the movies hides both movie categories and no live one.
        click("Hide Movies")
        val movieIds = runBlocking { categories.getCategories(1L, ContentType.MOVIE).first().map { it.id }.toSet() }
        waitFor { runBlocking { settings.hiddenCategoriesFlow(1L, ContentType.MOVIE).first() } == movieIds }
        assertTrue(runBlocking { settings.hiddenCategoriesFlow(1L, ContentType.LIVE).first() }.isEmpty())

        // Locking "News" asks for a new PIN on saving; the PIN typed is stored and the category locked.
        click("Unlocked", row = "News")
        waitFor { texts().count { it == "Locked" } == 1 }
        click("Save locks")
        waitFor { "Set a PIN" in texts() }
        typePin("1234")
        // The PIN turns the lock level on (a coroutine of its own): only then does saving ask for the PIN set.
        waitFor { "Set a PIN" !in texts() && isProtected("News") && model.uiState.value.hasParentalPin }
        assertTrue(runBlocking { settings.verifyPin("1234") })

        // Locking "Kids" asks for that PIN: a wrong one is refused in the dialog and locks nothing.
        click("Unlocked", row = "Kids")
        waitFor { texts().count { it == "Locked" } == 2 }
        click("Save locks")
        waitFor { "Enter your PIN" in texts() }
        typePin("0000")
        waitFor { "Incorrect PIN" in texts() }
        assertFalse(isProtected("Kids"))
    }
}
