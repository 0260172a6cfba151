/*
 * Scrolls the given list back by 260 pixels, the reverse of SlideInAnimation, suspending until it
 * ends.
 */
package app.sports.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

class SlideOutAnimation(val offset: LazyListState) {
    suspend fun slideOut() {
        offset.animateScrollBy(-260f)
    }
}
