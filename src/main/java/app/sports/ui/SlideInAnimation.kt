/*
 * Scrolls the given list forward by 260 pixels with the default animation, suspending until it
 * ends.
 */
package app.sports.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

class SlideInAnimation(val offset: LazyListState) {
    suspend fun slideIn() {
        offset.animateScrollBy(260f)
    }
}
