/*
 * Routes a two-argument call to one of eleven behaviours picked by caseId, using three values
 * captured at construction. Several cases forward the captured values plus a Composer and an Int
 * to a composable content function. The others run a scroll step, launch a navigation coroutine,
 * choose between two channel callbacks by program time, drag a text cursor handle, or start a VPN
 * login. The captured fields are typed Any? and are cast only inside invoke, so a value that does
 * not fit the chosen case fails with ClassCastException at call time, not at construction. The Ref
 * objects captured by the scroll and drag cases carry running state from one invoke call to the
 * next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.bindings

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.navigation.compose.`NavHostKt$NavHost$29$1$1$1`
import androidx.compose.foundation.text.Handle
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.vpn.VpnUiState
import com.bririro.app.vpn.VpnViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import common.CommonLayouts
import common.CommonPanels
import fantasyui.YahooFantasyScreen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.jvm.internal.Ref
import com.bririro.app.vpn.model.VpnProviderType
import settings.SettingsDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Two-argument callback whose behaviour is selected by [caseId]; the captured
 * values are handed on to the matching composable body or handler.
 */
class DualArgDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Set once at construction; 0 through 9 select their own branch, and any other value, such as
     * 10 or -1, falls to the else branch.
     */
    val caseId: Int
    /**
     * The meaning of capturedA, capturedB and capturedC changes with caseId; for example capturedA
     * is a Modifier in cases 0 and 5 but a Ref.FloatRef scroll position in case 1.
     */
    val capturedA: Any?
    val capturedB: Any?
    val capturedC: Any?

    constructor(capturedA: Any?, capturedB: Any?, capturedC: Any?, caseId: Int) {
        // General form: the three captured values are stored in the order they are passed.
        this.caseId = caseId
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * Fixes caseId to 6 and stores the two-argument function in capturedB and the one-argument
     * function in capturedC, the reverse of the parameter order, which is what case 6 expects when
     * it casts them.
     */
    constructor(capturedA: Function0<*>, capturedB: Function1<*, *>, capturedC: Function2<*, *, *>) {
        this.caseId = 6
        this.capturedA = capturedA
        this.capturedB = capturedC
        this.capturedC = capturedB
    }

    /**
     * For composable cases first and second are the Composer and an Int passed straight through;
     * case 1 and 2 take a Float as first, case 6 a Channel and a Program, case 7 a pointer change
     * and a drag Offset, and case 8 a user name and password.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseId) {
            0 -> {
                // Like cases 3, 4, 9 and else, this only forwards the three captured values
                // followed by the Composer and the Int.
                return ModeSelector.selector(
                    capturedA as androidx.compose.ui.Modifier,
                    capturedB as SelectorMode,
                    capturedC as (Any?) -> Unit,
                    first as Composer,
                    second as Int
                )
            }
            1 -> {
                val value = first as Float
                val floatRef = capturedA as Ref.FloatRef
                // floatRef holds the amount consumed so far, so delta is the part of the new value
                // not yet applied.
                val delta = value - floatRef.element
                val logic = capturedB as ScrollingLogic
                // reverseIfNeeded and toOffset turn the scalar into an Offset along the axis and
                // direction of the scrolling logic.
                val offset = with(logic) { delta.reverseIfNeeded().toOffset() }
                val scrolling = capturedC as NestedScrollScope
                // scrollBy returns what the nested scroll actually consumed; toFloat reads it back
                // as a scalar and reverseIfNeeded undoes the earlier flip, so it matches the units
                // of value.
                val consumed = with(logic) { scrolling.scrollBy(offset, androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput).toFloat().reverseIfNeeded() }
                // Only the consumed amount is added, so any unconsumed part is retried on the next
                // call: from 0 with value 10 and 6 consumed the ref becomes 6, and a following
                // value of 15 gives a delta of 9.
                floatRef.element += consumed
                return Unit
            }
            // Wraps the float in a `NavHostKt$NavHost$29$1$1$1` job built from capturedB and capturedC, then starts it
            // through launch on the scope in capturedA, passing 3 as its last argument.
            2 -> {
                val value = first as Float
                val job = `NavHostKt$NavHost$29$1$1$1`(value, capturedB as androidx.compose.animation.core.SeekableTransitionState, capturedC as androidx.navigation.NavBackStackEntry, null)
                (capturedA as CoroutineScope).launch(block = job)
                return Unit
            }
            3 -> {
                return CommonLayouts.content(
                    capturedA as androidx.compose.ui.Alignment,
                    capturedB as () -> Unit,
                    capturedC as (Any?, Any?, Any?) -> Unit,
                    first as Composer,
                    second as Int
                )
            }
            4 -> {
                return CommonPanels.content(
                    capturedA as State,
                    capturedB as MutableState,
                    capturedC as MutableState,
                    first as Composer,
                    second as Int
                )
            }
            5 -> {
                // Each time the Box is positioned, its LayoutCoordinates are written to the
                // MutableState in capturedB; propagateMinConstraints passes the Box's minimum
                // constraints down to the content in capturedC.
                val body: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.foundation.layout.Box(
                    (capturedA as androidx.compose.ui.Modifier).onGloballyPositioned { (capturedB as MutableState<androidx.compose.ui.layout.LayoutCoordinates?>).value = it },
                    propagateMinConstraints = true,
                ) { (capturedC as @androidx.compose.runtime.Composable () -> Unit)() } }
                return (body as (Composer, Int) -> Unit)(
                    first as Composer,
                    second as Int
                )
            }
            6 -> {
                val channel = first as Channel
                val program = second as Program
                (capturedA as () -> Unit).invoke()
                // capturedA has already run at this point, whichever callback follows.
                val system = System.currentTimeMillis()
                val startTime = program.startTime
                // The airing window is half-open: with startTime 1000 and endTime 2000, a time of
                // 1000 calls capturedC with the channel id, while 2000 calls capturedB with
                // channel and program. Both bounds are compared directly with
                // System.currentTimeMillis, so they must be epoch milliseconds.
                if (system >= startTime && system < program.endTime) {
                    (capturedC as (Long) -> Unit).invoke(channel.id)
                } else {
                    (capturedB as (Channel, Program) -> Unit).invoke(channel, program)
                }
                return Unit
            }
            7 -> {
                val change = first as PointerInputChange
                val dragAmount = (second as androidx.compose.ui.geometry.Offset).packedValue
                val offsetRef = capturedA as Ref.LongRef
                // offsetRef accumulates every dragAmount, so drags of (5, 0) and then (3, 2)
                // starting from (0, 0) leave it at (8, 2).
                val dragged = (androidx.compose.ui.geometry.Offset(offsetRef.element) + androidx.compose.ui.geometry.Offset(dragAmount)).packedValue
                offsetRef.element = dragged
                val handle = Handle.Cursor
                // The handle position is the base offset in capturedC plus the accumulated drag; a
                // base of (100, 40) with (8, 2) gives (108, 42).
                val position = androidx.compose.ui.geometry.Offset((capturedC as Ref.LongRef).element) + androidx.compose.ui.geometry.Offset(dragged)
                val manager = capturedB as TextFieldSelectionState
                manager.updateHandleDragging(handle, position)
                // The pointer change is consumed and haptic feedback given only when a cursor was
                // placed; the haptic call is skipped when hapticFeedBack is null.
                if (manager.placeCursorAtNearestOffset(manager.handleDragPosition)) {
                    change.consume()
                    manager.hapticFeedBack?.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove)
                }
                return Unit
            }
            // DUCKTV keeps its own provider. Every other provider connects as TORGUARD. The flag
            // in capturedC is cleared after login is called, whatever login does.
            8 -> {
                val user = first as String
                val pass = second as String
                // The selected provider is read from the state once, at the moment of this call.
                val state = (capturedB as State).value as VpnUiState
                val vpnVm = capturedA as VpnViewModel
                if (state.selectedProvider == VpnProviderType.DUCKTV) {
                    vpnVm.login(VpnProviderType.DUCKTV, user, pass)
                } else {
                    vpnVm.login(VpnProviderType.TORGUARD, user, pass)
                }
                (capturedC as MutableState).value = false
                return Unit
            }
            9 -> {
                return SettingsDialogs.content(
                    capturedA as MutableState,
                    capturedB as () -> Unit,
                    capturedC as (Any?) -> Unit,
                    first as Composer,
                    second as Int
                )
            }
            else -> {
                // Reached for every caseId outside 0 to 9.
                return YahooFantasyScreen.content(
                    capturedA as YahooFantasyViewModel,
                    capturedB as () -> Unit,
                    capturedC as State,
                    first as Composer,
                    second as Int
                )
            }
        }
    }
}
