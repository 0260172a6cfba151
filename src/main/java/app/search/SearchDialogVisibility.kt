package app.search

import androidx.compose.runtime.MutableState

/** Shows or hides the search screen's PIN dialog (its remembered visibility state). */
fun setShowPinDialog(visible: MutableState<Boolean>, show: Boolean) {
    visible.value = show
}

/** Shows or hides the search screen's options dialog (its remembered visibility state). */
fun setShowOptionsDialog(visible: MutableState<Boolean>, show: Boolean) {
    visible.value = show
}
