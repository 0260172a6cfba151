package app.fantasy.ui

import androidx.compose.runtime.MutableState

/** Stores [value] in [state], the fixed flags that StateSetterLambda's first kinds set. */
internal fun setFlag(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}
