/*
 * Scrolls the list forward 260 pixels with animation, suspending until the scroll ends.
 */
package app.sports.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

suspend fun RevealAnimationCoroutine(listState: LazyListState) {
    listState.animateScrollBy(260f)
}
