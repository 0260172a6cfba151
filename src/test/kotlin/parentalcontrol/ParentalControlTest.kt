package parentalcontrol

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.waitFor
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Parental control of a provider: a category locked behind a new PIN, and a wrong PIN refused. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlTest : ParentalFixture() {
    @Test
    fun locksACategoryBehindANewPinAndRefusesAWrongOne() {
        runBlocking {
            database.categoryDao().insertAll(listOf(
                CategoryEntity(categoryId = 10, name = "News", type = ContentType.LIVE, providerId = 1L),
                CategoryEntity(categoryId = 11, name = "Kids", type = ContentType.LIVE, providerId = 1L),
            ))
        }
        val model = ParentalControlGroupViewModel(categories, settings, SavedStateHandle(mapOf("providerId" to 1L)))
        model.viewModelScope.launch { model.uiState.collect {} }
        waitFor { model.uiState.value.categories.size == 2 }

        // Lock "News"; saving asks for a new PIN, which is stored and turns the lock on.
        val news = model.uiState.value.categories.first { it.name == "News" }
        CategoryProtectionAction(0, model, CategoryListState(news)).invoke()
        waitFor { model.uiState.value.pendingProtectionChangeCount == 1 }
        // The pending lock counts as locked: one of two categories stays visible.
        assertEquals(listOf(1, 1), model.uiState.value.let { listOf(it.lockedCategoryCount, it.visibleCategoryCount) })
        val pinState = mutableStateOf<PinAction?>(PinAction.SET_PIN)
        val error = mutableStateOf<String?>(null)
        runBlocking { PinSubmitCoroutine(model, "1234", context, pinState, mutableStateOf(true), error) }
        waitFor { isProtected("News") && runBlocking { settings.parentalControlLevel.first() } == 1 }
        assertTrue(runBlocking { settings.verifyPin("1234") })
        // The screen says the PIN was saved; the PIN itself is never its message.
        waitFor { model.uiState.value.userMessage == "PIN saved." }
        assertFalse(model.uiState.value.pinEntered)

        // Locking "Kids" with a wrong PIN is refused and saves nothing.
        val kids = model.uiState.value.categories.first { it.name == "Kids" }
        CategoryProtectionAction(0, model, CategoryListState(kids)).invoke()
        pinState.value = PinAction.VERIFY_PIN
        runBlocking { PinSubmitCoroutine(model, "0000", context, pinState, mutableStateOf(true), error) }
        assertEquals("Incorrect PIN", error.value)
        assertEquals(PinAction.VERIFY_PIN, pinState.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(isProtected("Kids"))
    }
}
