/*
 * Acts as a focus-change callback for a search field. When focus is lost, it passes the edited
 * query to onChange only if it differs from expected, then clears the loading flag. Gaining focus
 * does nothing.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class SearchQueryCommitter(
    private val expected: String,
    private val onChange: (String) -> Unit,
    private val query: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val kind: Int,
) : (FocusState) -> Unit {

    // On focus loss, commits a changed value (trimmed for kind 0, as typed otherwise).
    override fun invoke(state: FocusState) {
        when (kind) {
            0 -> if (!state.isFocused) {
                // The comparison uses the untrimmed text, so "abc " against an expected "abc"
                // still calls onChange, with "abc".
                if (query.value != expected) {
                    onChange(query.value.trim())
                }
                loading.value = false
            }
            else -> if (!state.isFocused) {
                if (query.value != expected) {
                    onChange(query.value)
                }
                loading.value = false
            }
        }
    }
}
