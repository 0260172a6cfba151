/*
 * Drives a back gesture over the navigation back stack. When more than one entry is present it
 * zeroes the progress and prepares the top and the entry below it for a transition, then feeds
 * each back event through the kind 0 branch of CombineBranch, which shows the overlay and copies
 * the gesture progress. If the event flow completes, the overlay is hidden and the top entry is
 * popped; if collection is cancelled, the overlay is only hidden and the stack stays as it was.
 */
package app.playback.flow

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

class GroupLoadLoop(
    val controller: ComposeNavigator,
    val groups: State<List<NavBackStackEntry>>,
    val progress: MutableFloatState,
    val showing: MutableState<Boolean>
) {
    suspend operator fun invoke(flow: Flow<Any?>) {
        var previous: NavBackStackEntry? = null
        // previous is set only in this branch, and the later non-null assertions rely on the stack
        // still having more than one entry when they run.
        if (groups.value.size > 1) {
            progress.floatValue = 0f
            previous = groups.value.last()
            controller.prepareForTransition(previous!!)
            controller.prepareForTransition(groups.value[groups.value.size - 2])
        }
        try {
            flow.collect(CombineBranch(
                groups, showing, progress, 0))
            if (groups.value.size > 1) {
                showing.value = false
                // Passing false pops without saving the state of the top entry.
                controller.popBackStack(previous!!, false)
            }
        } catch (e: CancellationException) {
            if (groups.value.size > 1) {
                showing.value = false
            }
        }
    }
}
