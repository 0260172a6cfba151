/*
 * A mutable holder of focus settings behind the FocusPropertiesHolder interface, where each setter
 * overwrites one public field and every nullable field stays null until set. The fields are
 * @JvmField, so other code can read or write them directly without going through the setters.
 * setScopeFilter does not keep its source itself: it wraps the source in a FocusPropertiesFunction
 * and routes it through setFunction. As a result, focusFunction holds whichever of setFunction or
 * setScopeFilter ran last. focused starts false.
 */
package app.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect

class FocusStateHolder : FocusPropertiesHolder {

    override var focused: Boolean = false

    @JvmField
    var deactivatedState: FocusTarget? = null
    @JvmField
    var cancelState: FocusTarget? = null
    @JvmField
    var exitState: FocusTarget? = null
    @JvmField
    var activeState: FocusTarget? = null
    @JvmField
    var focusFunction: ((FocusChangeScope) -> Unit)? = null
    @JvmField
    var enterState: FocusTarget? = null
    @JvmField
    var defaultState: FocusTarget? = null
    @JvmField
    var coordinates: Rect? = null
    @JvmField
    var rootState: FocusTarget? = null
    @JvmField
    var childState: FocusTarget? = null
    /**
     * Separate from focusFunction; only setPropertiesFunction writes this one.
     */
    @JvmField
    var propertiesFunction: ((FocusChangeScope) -> Unit)? = null

    override fun setCoordinates(coordinates: Rect?) {
        this.coordinates = coordinates
    }
    override fun setEnterState(state: FocusTarget?) {
        enterState = state
    }
    override fun setExitState(state: FocusTarget?) {
        exitState = state
    }
    override fun setPropertiesFunction(function: (FocusChangeScope) -> Unit) {
        this.propertiesFunction = function
    }
    /**
     * Replaces any focusFunction set before with the exit callback, which moves focus to the
     * target [source] gives for the direction.
     */
    override fun setScopeFilter(source: (FocusDirection) -> androidx.compose.ui.focus.FocusRequester) {
        this.setFunction(FocusPropertiesFunction(source))
    }
    override fun setFunction(function: (FocusChangeScope) -> Unit) {
        focusFunction = function
    }
    override fun setActiveState(state: FocusTarget?) {
        activeState = state
    }
    override fun setDeactivatedState(state: FocusTarget?) {
        deactivatedState = state
    }
}
