/*
 * Moves a seekable transition toward item by a fraction: a positive offset seeks there, for
 * example 0.4 places it 40 percent of the way, zero snaps straight to item, and a negative offset
 * changes nothing.
 */
package app.playback.flow

import androidx.compose.animation.core.SeekableTransitionState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

class ScrollToGroupOffset(
    val offset: Float,
    val animator: SeekableTransitionState<NavBackStackEntry>,
    val item: NavBackStackEntry
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (offset > 0f) {
            animator.seekTo(offset, item)
        }
        if (offset == 0f) {
            animator.snapTo(item)
        }
    }
}
