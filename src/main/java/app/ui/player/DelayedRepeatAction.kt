package app.ui.player

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.search.ChannelFilter
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private const val SELECT_KEY_INITIAL_REPEAT_DELAY_MS = 350L
private const val SELECT_KEY_REPEAT_INTERVAL_MS = 180L

/** Waits a moment, then runs the current action repeatedly until the coroutine is cancelled. */
internal class DelayedRepeatAction(
    private val actionState: State<() -> Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With 350 ms before the first repeat and 180 ms between repeats, a key held for one
        // second runs the action at 0, 350, 530, 710 and 890 ms.
        delay(
            SELECT_KEY_INITIAL_REPEAT_DELAY_MS
        )
        // The loop ends only through cancellation, which delay observes.
        while (true) {
            // The action is read from the state on every pass, so a changed action takes effect
            // without restarting the job.
            actionState.value()
            delay(SELECT_KEY_REPEAT_INTERVAL_MS)
        }
    }
}

/**
 * Semantics of a filter entry: marks whether [item] is the selected one,
 * and gives the selected entry [title].
 */
internal class ChannelItemSemanticsAction(
    private val item: ChannelFilter,
    private val title: String,
    private val selectedItem: ChannelFilter
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.selected =
            item === selectedItem
        // The title is set only on the selected entry; comparison is by identity, not equality.
        if (item === selectedItem) {
            semanticsScope.stateDescription = title
        }
    }
}
