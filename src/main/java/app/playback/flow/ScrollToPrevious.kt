/*
 * Seeks the transition toward the entry below the top of the back stack by the fraction held in
 * the progress state, for example 0.25 for a quarter of the way; with fewer than two entries it
 * does nothing.
 */
package app.playback.flow

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

class ScrollToPrevious(
    val animator: SeekableTransitionState<NavBackStackEntry>,
    val groups: State<List<NavBackStackEntry>>,
    val progress: MutableFloatState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (groups.value.size > 1) {
            val secondLast = groups.value[groups.value.size - 2]
            // The progress is read once per call, so each call reflects the latest value written
            // by the back-event branch of CombineBranch.
            val fraction = progress.floatValue
            animator.seekTo(fraction, secondLast)
        }
    }
}
