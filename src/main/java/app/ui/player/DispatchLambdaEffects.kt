@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.player

import androidx.activity.compose.ComposeBackHandler
import androidx.activity.compose.ComposePredictiveBackHandler
import androidx.activity.compose.internal.BackHandlerDispatcherCompat
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.app.ui.screens.sports.onLifecycleEvent

/**
 * What DispatchLambda's back-handler effects leave to undo (kinds 11 and 12): the handler [target] that they added to
 * [dispatcher] is removed again when the effect leaves.
 */
class DisposeHandle(private val dispatcher: Any, private val kind: Int, private val target: Any) : DisposableEffectResult {
    override fun dispose() {
        val backDispatcher = dispatcher as BackHandlerDispatcherCompat
        when (kind) {
            11 -> backDispatcher.removeHandler(target as ComposeBackHandler)
            else -> backDispatcher.removeHandler(target as ComposePredictiveBackHandler)
        }
    }
}

/** A lifecycle observer by kind (DispatchLambda's kind 13 builds kind 2): each event goes to the sports view model [owner]. */
class LifecycleEventDispatch(private val kind: Int, private val owner: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            else -> (owner as SportsViewModel).onLifecycleEvent(event)
        }
    }
}

/** What DispatchLambda's lifecycle effect (kind 13) leaves to undo: [observer] leaves [owner]'s lifecycle. */
class PlaybackFlowDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    @Suppress("unused") private val content: Any?,
    @Suppress("unused") private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
