/*
 * Builds a lazy row of eleven items, one per callback, in a fixed order. The first item is built
 * with FocusedItemContent and receives the FocusRequester. The other ten use ActionItemContent
 * with a number and their callback.
 */
package app.guide

import app.pin.ItemActionDispatcher as ActionItemContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import app.ui.components.FocusedItemContent

class LazyRowContent(
    val state: FocusRequester,
    val onItem1: () -> Unit,
    val onItem2: () -> Unit,
    val onItem3: () -> Unit,
    val onItem4: () -> Unit,
    val onItem5: () -> Unit,
    val onItem6: () -> Unit,
    val onItem7: () -> Unit,
    val onItem8: () -> Unit,
    val onItem9: () -> Unit,
    val onItem10: () -> Unit,
    val onItem11: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Only this item is given the FocusRequester.
        scope.item(content = FocusedItemContent(state, 7, onItem1))
        scope.item(content = ActionItemContent(6, onItem2))
        scope.item(content = ActionItemContent(7, onItem3))
        scope.item(content = ActionItemContent(8, onItem4))
        scope.item(content = ActionItemContent(9, onItem5))
        scope.item(content = ActionItemContent(10, onItem6))
        scope.item(content = ActionItemContent(11, onItem7))
        scope.item(content = ActionItemContent(12, onItem8))
        scope.item(content = ActionItemContent(13, onItem9))
        scope.item(content = ActionItemContent(14, onItem10))
        // The numbers do not follow item order: this last item uses 5, while the ones before it
        // run from 6 to 14.
        scope.item(content = ActionItemContent(5, onItem11))
    }
}
