/*
 * Clears a kept selection index 1.5 seconds later, unless the index has changed in the meantime.
 */
package app.ui.provider

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun clearIndexAfterDelay(
    keepSelection: Boolean,
    text: String,
    selectedIndexState: MutableState<Int?>
) {
    val selectedIndex = selectedIndexState.value ?: return
    // Nothing is cleared without keepSelection, or when the index is past the text, such as index
    // 3 in "abc".
    if (!keepSelection || selectedIndex >= text.length) return

    delay(1500)

    // Only reset if index hasn't changed since
    if (selectedIndexState.value == selectedIndex) {
        selectedIndexState.value = null
    }
}
