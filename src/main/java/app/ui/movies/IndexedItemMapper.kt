/*
 * A single Function1 whose behaviour is chosen by the integer mode fixed at construction. Most
 * modes read p1 as an index, take that element of data as a list and pass it to handler cast to a
 * mapper type; some modes pass the index as well. Modes 3 and 6 handle key events with a focus
 * requester or focus manager, and mode 11 removes a pending request from its tracker. The cast in
 * each branch is the only thing that ties a mode to its handler and data types, so a mismatch
 * fails only when invoke runs.
 */
package app.ui.movies

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.fantasy.ui2.MappingFunction
import app.player.coroutines.PlayerMappers
import series.PendingRequest
import series.RequestTracker
import app.ui.series.SeriesItemKeyMapper
import kotlin.jvm.functions.Function1

/**
 * Callers must supply a mode together with a handler and data of the types that branch casts to;
 * nothing checks this pairing at construction.
 */
class IndexedItemMapper : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; a value outside 0..28 falls through to the else branch.
     */
    val mode: Int
    /**
     * Untyped so that one class can carry every branch's handler; its real type is fixed by the
     * cast in the matching branch.
     */
    val handler: Any?
    val data: Any?

    constructor(handler: Any?, mode: Int, data: Any?) {
        this.mode = mode
        this.handler = handler
        this.data = data
    }

    /**
     * Key-handler form: mode 3, with the focus requester as handler and the list as data, so the
     * key branch can check that the list is non-empty before moving focus.
     */
    constructor(items: List<*>, focusRequester: FocusRequester) : this(focusRequester, 3, items)

    /**
     * p1 is an index for the list branches, a KeyEvent for modes 3 and 6, and unused by mode 11.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // toInt truncates, so a Long or Double index also works; an index outside data's
                // bounds throws IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                (handler as MappingFunction).invoke((data as List<*>)[index])
            }
            1 -> {
                val index = (p1 as Number).toInt()
                (handler as FavoriteMapper).invoke((data as List<*>)[index])
            }
            2 -> {
                val index = (p1 as Number).toInt()
                (handler as FavoriteMapper).invoke((data as List<*>)[index])
            }
            3 -> {
                val event = p1 as KeyEvent
                var handled = false
                // On key down, hand focus to the list when it has items
                if (event.type == KeyEventType.KeyDown && event.key == Q0.b_2.g && (data as List<*>).isNotEmpty()) {
                    val focusRequester = handler as FocusRequester
                    // runCatching swallows any exception from requestFocus, yet the event is still
                    // reported as handled.
                    runCatching { focusRequester.requestFocus() }
                    handled = true
                }
                // Key up, any other key or an empty list leaves this false, so the event goes on
                // to other handlers.
                handled
            }
            4 -> {
                // These branches pass the index along with the element, for mappers that also take
                // the position.
                val index = (p1 as Number).toInt()
                (handler as MappingFunction2).invoke(index, (data as List<*>)[index])
            }
            5 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction2).invoke(index, (data as List<*>)[index])
            }
            6 -> {
                val event = (p1 as KeyEvent).nativeKeyEvent
                // Only Android's ACTION_DOWN (0) is processed; key up and other actions return
                // false unhandled.
                if (event.action != 0) {
                    false
                } else {
                    val keyCode = event.keyCode
                    val focusManager = handler as androidx.compose.ui.focus.FocusManager
                    var handled = false
                    // The cast is unchecked, so data that is not a MutableState<Int> fails only
                    // when its value is read as an Int.
                    val counter = data as MutableState<Int>
                    // Left/right try to move focus first, otherwise step the counter within 0..48
                    if (keyCode != 21) {
                        // Right always counts as handled, even at the limit: from 48 with no focus
                        // target, next is 49 and is clamped back to 48.
                        if (keyCode == 22) {
                            if (!focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Right)) {
                                val next = counter.value + 1
                                counter.value = if (next > 48) 48 else next
                            }
                            handled = true
                        }
                    } else if (!focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Left)) {
                        // Left that cannot move focus at counter 0 returns false, so the event
                        // propagates; from 3 it steps to 2 and is handled.
                        if (counter.value > 0) {
                            counter.value = counter.value - 1
                            handled = true
                        }
                    } else {
                        // Focus moved left, so the counter is not touched.
                        handled = true
                    }
                    handled
                }
            }
            7 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction2).invoke(index, (data as List<*>)[index])
            }
            8 -> {
                val index = (p1 as Number).toInt()
                (handler as PlayerMappers).invoke((data as List<*>)[index])
            }
            9 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction2).invoke(index, (data as List<*>)[index])
            }
            10 -> {
                val index = (p1 as Number).toInt()
                (handler as PlayerMappers).invoke((data as List<*>)[index])
            }
            // Ignores p1, removes the data request from the tracker owner's pendingRequests and
            // returns Unit as the Function1 result.
            11 -> {
                (handler as RequestTracker).owner.pendingRequests.remove(data as PendingRequest)
                Unit
            }
            12 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            13 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            14 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            15 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            16 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            17 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            18 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            19 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            20 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            21 -> {
                val index = (p1 as Number).toInt()
                (handler as SeriesItemKeyMapper).invoke((data as List<*>)[index])
            }
            22 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction).invoke((data as List<*>)[index])
            }
            23 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction).invoke((data as List<*>)[index])
            }
            24 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction).invoke((data as List<*>)[index])
            }
            25 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction).invoke((data as List<*>)[index])
            }
            // Unlike the other list branches, data must be an ArrayList here; any other List
            // implementation throws ClassCastException.
            26 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction).invoke((data as ArrayList<*>)[index])
            }
            27 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction).invoke((data as List<*>)[index])
            }
            28 -> {
                val index = (p1 as Number).toInt()
                (handler as MappingFunction).invoke((data as List<*>)[index])
            }
            else -> {
                // Any mode not matched above, negatives included, is treated as an index into data
                // whose element goes to a MappingFunction.
                val index = (p1 as Number).toInt()
                (handler as MappingFunction).invoke((data as List<*>)[index])
            }
        }
    }
}
