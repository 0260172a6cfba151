package app.sports.ui

import androidx.compose.foundation.gestures.ScrollExtensionsKt
import androidx.compose.foundation.lazy.LazyListState

/**
 * Slides the offset with a value of -260, the reverse of SlideInAnimation.
 */
class SlideOutAnimation(val offset: LazyListState) {
    suspend fun slideOut() {
        ScrollExtensionsKt.animateScrollBy(offset, -260f)
    }
}
