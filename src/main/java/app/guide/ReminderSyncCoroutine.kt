/*
 * Watches the list's first visible item index and passes each change to an IntArrayDelegate
 * collector until the coroutine is cancelled.
 */
package app.guide

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

private suspend fun ReminderSyncCoroutine(
    repository: LazyListState,
) {
    snapshotFlow { repository.firstVisibleItemIndex }
        .collect(IntArrayDelegate())
}
