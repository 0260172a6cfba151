package app.ui.player

import androidx.compose.runtime.MutableState

/** The player dialogs' shared steps as the given compiled actions (ActionHandler, ToggleAction) call them. */
object TextComposables {
    /** Closes the dialog held in [state], then runs [onConfirm] when [confirmed], else [onDismiss]. */
    @JvmStatic
    fun handleDialogAction(onDismiss: () -> Any?, state: MutableState<Any?>, confirmed: Boolean, onConfirm: () -> Any?) {
        state.value = null
        if (confirmed) onConfirm() else onDismiss()
    }
}
