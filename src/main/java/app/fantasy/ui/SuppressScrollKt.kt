@file:JvmName("SuppressScrollKt")

package app.fantasy.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.foundation.relocation.bringIntoViewResponder
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

@OptIn(ExperimentalFoundationApi::class)
fun Modifier.suppressParentVerticalScroll(): Modifier =
    composed {
        // Height of this node from its latest layout pass.
        val height = remember { mutableFloatStateOf(0f) }
        // Remembered per state object, so the layout callback is not rebuilt on every
        // recomposition.
        val onPositioned =
            remember(height) {
                { coordinates: LayoutCoordinates -> height.floatValue = coordinates.size.height.toFloat() }
            }
        this
            .onGloballyPositioned(onPositioned)
            .bringIntoViewResponder(
                object : BringIntoViewResponder {
                    // Child requests are reported within this node's own height, so parents have nothing to scroll to.
                    override fun calculateRectForParent(localRect: Rect): Rect =
                        Rect(localRect.left, 0f, localRect.right, height.floatValue)

                    // Doing nothing here keeps this node from scrolling itself for its children as
                    // well.
                    override suspend fun bringChildIntoView(localRect: () -> Rect?) = Unit
                },
            )
    }

/** Consumes D-pad presses that would move focus past the first or last of [itemCount] items in [state]. */
fun Modifier.lockFocusAtListEdges(state: LazyListState, itemCount: Int): Modifier {
    // Kind 0 selects the list-edge key check in KeyScrollHandler.
    val handler = KeyScrollHandler(itemCount, state, 0)
    // Returning true consumes the press before children see it, so focus stays on the edge item.
    return onPreviewKeyEvent { event: KeyEvent -> handler(event) as Boolean }
}

/**
 * [suppressParentVerticalScroll]'s composed body run on [modifier] in the current composition, as the compiled
 * dispatcher (ContextMenuComposableDispatcher) calls it.
 */
@androidx.compose.runtime.Composable
fun composeSuppressScroll(modifier: Modifier): Any =
    androidx.compose.runtime.currentComposer.materialize(modifier.suppressParentVerticalScroll())
