package app.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.Text

/** The player dialogs' shared steps as the given compiled actions (ActionHandler, ToggleAction) call them. */
object TextComposables {
    /** Closes the dialog held in [state], then runs [onConfirm] when [confirmed], else [onDismiss]. */
    @JvmStatic
    fun handleDialogAction(onDismiss: () -> Any?, state: MutableState<Any?>, confirmed: Boolean, onConfirm: () -> Any?) {
        state.value = null
        if (confirmed) onConfirm() else onDismiss()
    }

    /**
     * A list of options under [title] in a dialog (ListActionContent's kind 0): each of [items] is a row that runs
     * [onItemClick]; the first row takes [firstFocus], the last [lastFocus].
     */
    @JvmStatic
    @Composable
    fun OptionListDialog(title: String, items: List<*>, onItemClick: () -> Unit, firstFocus: FocusRequester, lastFocus: FocusRequester) {
        Dialog(onDismissRequest = onItemClick) { OptionListPanel(title, items, onItemClick, firstFocus, lastFocus) }
    }

    /** The same list as a panel over the picture (ListActionContent's other kinds). */
    @JvmStatic
    @Composable
    fun OptionListPanel(title: String, items: List<*>, onItemClick: () -> Unit, firstFocus: FocusRequester, lastFocus: FocusRequester) {
        Column(Modifier.background(Color(0xE6202124)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = Color.White)
            items.forEachIndexed { index, item ->
                val focus = when (index) {
                    0 -> Modifier.focusRequester(firstFocus)
                    items.lastIndex -> Modifier.focusRequester(lastFocus)
                    else -> Modifier
                }
                Button(onClick = onItemClick, modifier = focus) { Text(item.toString()) }
            }
        }
    }
}
