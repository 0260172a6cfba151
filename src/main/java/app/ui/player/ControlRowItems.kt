package app.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text

/*
 * The control row's items as the given ChannelRowContent adds them to its lazy row, each a composable item. Four are
 * the given item lambdas of that shape, run with the item's composer: ActionControlItem is TrackDispatchLambda (its
 * kinds 0-8), ToggleControlItem ChannelOverlayInvoker (0-3), LinkedFocusControlItem GridContentLambda (0-1),
 * PairedActionControlItem SportsGameLambda's five-argument form. The other four have no lambda of their shape in the
 * tree: each is an option mark that tells [focused] and the row of its focus and runs its action when chosen.
 */

fun ActionControlItem(onFocusGained: () -> Unit, action: () -> Unit, focused: MutableState<Boolean>, kind: Int): @Composable LazyItemScope.() -> Unit =
    lambdaItem(TrackDispatchLambda(onFocusGained, action, focused, kind))

fun ToggleControlItem(on: Boolean, onFocusGained: () -> Unit, action: () -> Unit, focused: MutableState<Boolean>, kind: Int): @Composable LazyItemScope.() -> Unit =
    lambdaItem(ChannelOverlayInvoker(on, onFocusGained, action, focused, kind))

fun LinkedFocusControlItem(first: FocusRequester, onFocusGained: () -> Unit, focused: MutableState<Boolean>, second: FocusRequester, kind: Int): @Composable LazyItemScope.() -> Unit =
    lambdaItem(GridContentLambda(first, onFocusGained, focused, second, kind))

fun PairedActionControlItem(on: Boolean, onFocusGained: () -> Unit, action: () -> Unit, second: () -> Unit, focused: MutableState<Boolean>): @Composable LazyItemScope.() -> Unit =
    lambdaItem(SportsGameLambda(on, onFocusGained, action, second, focused))

/** An item focused through [focusRequester]; the pointer entering and leaving it runs [onHoverEnter] and [onHoverExit]. */
@Suppress("UNUSED_PARAMETER")
fun FocusableControlItem(focusRequester: FocusRequester, onFocusGained: () -> Unit, onHoverEnter: () -> Unit, onHoverExit: () -> Unit, focused: MutableState<Boolean>, kind: Int): @Composable LazyItemScope.() -> Unit = {
    controlMark("\u203A", focused, onFocusGained, onFocusGained, Modifier.focusRequester(focusRequester).pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                when (awaitPointerEvent().type) {
                    PointerEventType.Enter -> onHoverEnter()
                    PointerEventType.Exit -> onHoverExit()
                }
            }
        }
    })
}

/** An item focused through [focusRequester]; choosing it runs [onFocusGained]. */
@Suppress("UNUSED_PARAMETER")
fun FocusTargetControlItem(onFocusGained: () -> Unit, focused: MutableState<Boolean>, focusRequester: FocusRequester, kind: Int): @Composable LazyItemScope.() -> Unit = {
    controlMark("\u203A", focused, onFocusGained, onFocusGained, Modifier.focusRequester(focusRequester))
}

/** An item whose choice runs [second] then [action]. */
@Suppress("UNUSED_PARAMETER")
fun SharedControlItem(onFocusGained: () -> Unit, second: () -> Unit, action: () -> Unit, focused: MutableState<Boolean>, kind: Int): @Composable LazyItemScope.() -> Unit = {
    controlMark("\u203A", focused, onFocusGained, { second(); action() }, Modifier)
}

/** An item showing [label]; choosing it runs [action]. */
@Suppress("UNUSED_PARAMETER")
fun LabeledControlItem(label: String, onFocusGained: () -> Unit, action: () -> Unit, focused: MutableState<Boolean>, kind: Int): @Composable LazyItemScope.() -> Unit = {
    controlMark(label, focused, onFocusGained, action, Modifier)
}

private fun lambdaItem(item: Any): @Composable LazyItemScope.() -> Unit = {
    composableBody<Function3<LazyItemScope, Composer, Int, Any?>>(item).invoke(this, currentComposer, 0)
}

@Composable
private fun controlMark(text: String, focused: MutableState<Boolean>, onFocusGained: () -> Unit, onClick: () -> Unit, modifier: Modifier) {
    Box(
        modifier
            .onFocusChanged { focused.value = it.isFocused; if (it.isFocused) onFocusGained() }
            .clickable(onClick = onClick)
            .background(if (focused.value) Color.White.copy(alpha = 0.2f) else Color.Transparent)
            .padding(8.dp),
    ) { Text(text, color = Color.White) }
}
