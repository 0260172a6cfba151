/*
 * Reports the search text state's current value to onQueryChanged after a 250 ms pause, unless
 * that value equals query.
 */
package app.guide

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class SearchDebounceCoroutine(
    private val query: String,
    private val onQueryChanged: (String) -> Unit,
    private val queryState: MutableState<String>,
) {
    /**
     * A blank state is reported as an empty string at once, skipping the delay.
     */
    suspend fun run() { if (queryState.value == query) return; if (queryState.value.isBlank()) { onQueryChanged(""); return }; delay(250L); if (queryState.value != query) onQueryChanged(queryState.value) }
}
