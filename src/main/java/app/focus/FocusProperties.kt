package app.focus

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect

/**
 * The focus settings a focus-properties scope fills in (FocusStateHolder holds them; ScopeHolder's function
 * fills them in), written from their callers in app/focus.
 */
interface FocusPropertiesHolder {
    var focused: Boolean
    fun setCoordinates(coordinates: Rect?)
    fun setEnterState(state: FocusTarget?)
    fun setExitState(state: FocusTarget?)
    fun setPropertiesFunction(function: (FocusChangeScope) -> Unit)
    fun setScopeFilter(source: (FocusDirection) -> FocusRequester)
    fun setFunction(function: (FocusChangeScope) -> Unit)
    fun setActiveState(state: FocusTarget?)
    fun setDeactivatedState(state: FocusTarget?)
}

/** A focus move in progress: its direction (FocusDirection's value; 8 is Exit), which a callback may cancel. */
class FocusChangeScope(val direction: Int) {
    var canceled: Boolean = false
}

/** Where a focus move goes: DEFAULT keeps the default move, CANCEL stops it, any other target takes the focus. */
class FocusTarget(val requester: FocusRequester) {
    companion object {
        @JvmField
        val DEFAULT = FocusTarget(FocusRequester.Default)

        @JvmField
        val CANCEL = FocusTarget(FocusRequester.Cancel)

        @JvmStatic
        fun request(target: FocusTarget) {
            target.requester.requestFocus()
        }
    }
}

/**
 * The node FocusPropertiesElement makes: each time the focus system asks, it runs the scope's function on a
 * FocusStateHolder and hands the targets and the enter and exit callbacks it set on to Compose's focus properties.
 */
@OptIn(ExperimentalComposeUiApi::class)
class FocusPropertiesNode : Modifier.Node(), FocusPropertiesModifierNode {
    lateinit var scope: ScopeHolder

    override fun applyFocusProperties(focusProperties: FocusProperties) {
        val holder = FocusStateHolder()
        scope.function(holder)
        holder.enterState?.let { focusProperties.enter = { _ -> it.requester } }
        holder.exitState?.let { focusProperties.exit = { _ -> it.requester } }
        holder.propertiesFunction?.let { function ->
            focusProperties.onEnter = {
                val change = FocusChangeScope(directionValue(requestedFocusDirection))
                function(change)
                if (change.canceled) cancelFocusChange()
            }
        }
        holder.focusFunction?.let { function ->
            focusProperties.onExit = {
                val change = FocusChangeScope(directionValue(requestedFocusDirection))
                function(change)
                if (change.canceled) cancelFocusChange()
            }
        }
    }

    /** FocusDirection's number: Next 1, Previous 2, Left 3, Right 4, Up 5, Down 6, Enter 7, Exit 8. */
    private fun directionValue(direction: FocusDirection): Int = listOf(
        FocusDirection.Next, FocusDirection.Previous, FocusDirection.Left, FocusDirection.Right,
        FocusDirection.Up, FocusDirection.Down, FocusDirection.Enter, FocusDirection.Exit,
    ).indexOf(direction) + 1
}
