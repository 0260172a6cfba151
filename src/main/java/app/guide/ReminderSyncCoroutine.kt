package app.guide

import J.N_2
import androidx.compose.runtime.snapshotFlow

private suspend fun ReminderSyncCoroutine(
    repository: N_2,
) {
    // Emits whenever the first visible item index changes.
    snapshotFlow { repository.firstVisibleItemIndex }
        .collect(IntArrayDelegate())
}
