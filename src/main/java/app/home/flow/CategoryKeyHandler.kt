package app.home.flow

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles DPAD LEFT/RIGHT key-down events. When focus cannot move in that
 * direction, [categoryIndex] is stepped instead, kept below [categoryCount].
 * LEFT at index 0 shows the sidebar and launches [categoryChangeAction] for the
 * selected (or first) category.
 */
internal class CategoryKeyHandler(
    private val navigationHandler: FocusManager,
    private val scope: CoroutineScope,
    private val uiState: State<HomeUiState>,
    private val categoryIndex: MutableIntState,
    private val categoryCount: State<Int>,
    private val sidebarFocused: MutableState<Boolean>,
    private val categoryMap: Map<*, *>,
) : (KeyEvent) -> Boolean {

    override fun invoke(wrapper: KeyEvent): Boolean {
        val event = wrapper.nativeKeyEvent
        // Only key-down events are handled; any other action is left to the rest of the chain.
        if (event.action != 0) return false
        // Keys are left unhandled while the state is loading.
        if (uiState.value.isLoading) return false
        return when (event.keyCode) {
            /* KEYCODE_DPAD_LEFT */ 21 -> {
                if (!navigationHandler.moveFocus(FocusDirection.Left)) {
                    // Stepping left stops at index 0; the next LEFT there opens the sidebar
                    // instead.
                    if (categoryIndex.intValue > 0) categoryIndex.intValue = categoryIndex.intValue - 1
                    else {
                        if (!sidebarFocused.value) sidebarFocused.value = true
                        // With no selected category this falls back to the first one, and passes a
                        // null id when the list is empty.
                        val category = uiState.value.selectedCategory ?: uiState.value.categories.firstOrNull()
                        val categoryId = category?.id
                        scope.launch { categoryChangeAction(categoryId, categoryMap) }
                    }
                }
                // The key counts as consumed whether focus moved, the index changed or the sidebar
                // opened.
                true
            }
            /* KEYCODE_DPAD_RIGHT */ 22 -> {
                if (!navigationHandler.moveFocus(FocusDirection.Right)) {
                    val i = categoryIndex.intValue + 1
                    val n = categoryCount.value
                    // Clamped so the index stays below the count, e.g. count 5 and index 4 stays
                    // 4.
                    if (i < n) categoryIndex.intValue = i
                }
                true
            }
            else -> false
        }
    }
}
