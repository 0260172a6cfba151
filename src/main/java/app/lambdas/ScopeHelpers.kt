package app.lambdas

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Pointer-input helpers in the form the given compiled pointer handlers call them. */
object ScopeHelpers {
    /**
     * foundation's detectTapGestures in its compiled default form (as app.player.coroutines.PlayerPointerInputHandler
     * calls it): [onDoubleTap] and [onLongPress] (null: none) and [onTap], the press left at its default (the [mask]'s
     * bits mark the defaulted values); answers COROUTINE_SUSPENDED while it waits for taps.
     */
    @JvmStatic
    fun withPlaybackProgress(
        scope: PointerInputScope,
        onDoubleTap: ((Offset) -> Unit)?,
        onLongPress: ((Offset) -> Unit)?,
        onTap: (Offset) -> Unit,
        continuation: Continuation<Unit>,
        mask: Int,
    ): Any? = suspend { scope.detectTapGestures(onDoubleTap = onDoubleTap, onLongPress = onLongPress, onTap = onTap) }
        .startCoroutineUninterceptedOrReturn(continuation)
}
