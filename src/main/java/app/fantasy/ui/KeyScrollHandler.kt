/*
 * Kind 0 returns a Boolean, where true consumes the event. Other kinds return Unit after only
 * editing FocusProperties. The target is cast according to kind, so a mismatched kind and target
 * throws ClassCastException.
 */
package app.fantasy.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Handler shared by two call sites, selected by [kind]:
 * 0 consumes a D-pad press that would move past the first or last item of the [LazyListState] in [target];
 * any other kind routes "up" to the [FocusRequester] in [target] when [count] is 0.
 */
class KeyScrollHandler(
    private val count: Int,
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                val event = arg as KeyEvent
                // Only key-down is judged, so key-up and other event types pass through.
                if (event.type != KeyEventType.KeyDown) {
                    false
                } else if (count <= 0) {
                    false
                } else {
                    val layoutInfo = (target as LazyListState).layoutInfo
                    val visibleItems = layoutInfo.visibleItemsInfo
                    // With no items laid out there is no edge to test.
                    if (visibleItems.isEmpty()) {
                        false
                    } else {
                        val firstIndex = visibleItems.first().index
                        val lastIndex = visibleItems.last().index
                        // Content padding is removed from each end, so an item reaching into the
                        // padding does not count as fully shown.
                        val viewportEnd = layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
                        val viewportStart = layoutInfo.viewportStartOffset + layoutInfo.beforeContentPadding
                        when (event.key) {
                            Key.DirectionDown -> {
                                val last = visibleItems.last()
                                // Example: count 10, last visible index 9, offset 400, size 80,
                                // viewportEnd 500 gives 480 <= 500, so the press is consumed; a
                                // partly clipped last item returns false so scrolling can
                                // continue.
                                lastIndex >= count - 1 && last.offset + last.size <= viewportEnd
                            }
                            Key.DirectionUp -> {
                                val first = visibleItems.first()
                                // Mirrors the down case: index 0 must be visible with its top at
                                // or after the padded start.
                                firstIndex == 0 && first.offset >= viewportStart
                            }
                            else -> false
                        }
                    }
                }
            }
            else -> {
                val properties = arg as FocusProperties
                // Only an empty list redirects up to the requester; otherwise up keeps its default
                // target.
                if (count == 0) {
                    properties.up = target as FocusRequester
                }
                // This kind has no meaningful result; the work is the property edit above.
                Unit
            }
        }
}
