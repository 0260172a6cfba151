package app.ui.state

import androidx.compose.runtime.MutableState

/** The flag's current value, read as the focus handlers read it (FocusEnabledHandler's kinds past 2). */
fun readBoolean(state: MutableState<Boolean>): Boolean = state.value
