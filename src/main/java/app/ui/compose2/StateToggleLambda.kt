/*
 * Acts as a single-argument lambda whose behaviour is fixed by mode. Mode 0 writes the selected
 * state, a click action and a custom accessibility action into a SemanticsPropertyReceiver. Mode 1
 * builds a ToggleNode for the ToggleHost it is given. The two public constructors set the mode and
 * the types of source and callback, and invoke later casts these back, so the argument passed to
 * invoke must match the mode.
 */
package app.ui.compose2

import app.ui.material.ToggleHost
import app.ui.material.ToggleNode
import androidx.compose.ui.semantics.AccessibilityAction
import app.ui.semantics.SemanticsActionKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.semantics.SemanticsSupport
import app.ui.unit.DensityScale

class StateToggleLambda private constructor(
    val mode: Int,
    val expanded: Boolean,
    val animated: Boolean,
    val source: Any?,
    val callback: Any?
) : Function1<Any?, Any?> {
    constructor(
        expanded: Boolean,
        source: DensityScale,
        callback: (Any?) -> Any?,
        animated: Boolean
    ) : this(1, expanded, animated, source, callback)

    constructor(
        expanded: Boolean,
        animated: Boolean,
        source: () -> Any?,
        callback: () -> Any?
    ) : this(0, expanded, animated, source, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = p as SemanticsPropertyReceiver
                SemanticsSupport.applySelected(scope, expanded)
                // The click action wraps source in ActionLambda kind 2, and the custom action,
                // stored under callbackAction with a null label, wraps callback in kind 3. When
                // animated is false, the node is also marked disabled.
                SemanticsSupport.applyClick(scope, ActionLambda(2, source as () -> Any?))
                scope.set(SemanticsActionKeys.callbackAction, AccessibilityAction(null, ActionLambda(3, callback as () -> Any?)))
                if (!animated) SemanticsSupport.applyDisabled(scope)
                Unit
            }
            else -> {
                ToggleNode(expanded, source as DensityScale, p as ToggleHost, callback as (Any?) -> Any?, animated)
            }
        }
    }
}
