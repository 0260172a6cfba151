package app.sports.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Moves the offset state to -260f; all of the animation is done by animateScrollBy.
 */
internal suspend fun SlideOutCoroutine(offsetState: LazyListState) {
    offsetState.animateScrollBy(-260f)
}
