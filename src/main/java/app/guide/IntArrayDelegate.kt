package app.guide

import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of the guide list's first visible index (ReminderSyncCoroutine): it keeps the last index emitted
 * in [value], as the given EpgGrid keeps it in its `lastVisibleIndex`.
 */
class IntArrayDelegate : FlowCollector<Int> {
    private val index = mutableIntStateOf(0)

    /** The first visible index last collected. */
    val value: Int get() = index.intValue

    override suspend fun emit(value: Int) {
        index.intValue = value
    }
}
