package app.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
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

    /**
     * A channel of the overlay's list (ChannelRowContent2's kind 0): its number (its place, [index] + 1, when it has
     * none), its name, starred when [isFavorite]; [focused] says whether it has the focus.
     */
    @JvmStatic
    @Composable
    fun channelRowContent(index: Int, channel: com.bririro.domain.model.Channel, isFavorite: Boolean, focused: MutableState<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        val number = channel.number.takeIf { it > 0 } ?: (index + 1)
        val color = if (focused.value == true) Color.Yellow else Color.White
        Text("$number  ${if (isFavorite) "★ " else ""}${channel.name}", color = color, modifier = Modifier.padding(8.dp))
        return Unit
    }

    /**
     * A row of label and value (DispatchAction's kind 0): OK runs [onClick] while [enabled]; [highlighted] marks it,
     * [onSecondary] is its second action (a long press).
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun LabeledActionRow(
        label: String,
        value: String,
        enabled: Boolean,
        highlighted: Boolean,
        onClick: () -> Unit,
        onSecondary: () -> Unit = {},
        modifier: Modifier = Modifier,
    ) {
        androidx.compose.foundation.layout.Row(
            modifier.background(if (highlighted) Color.White.copy(alpha = 0.2f) else Color.Transparent)
                .androidx_combinedClickable(enabled, onClick, onSecondary).padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(label, color = if (enabled) Color.White else Color.Gray)
            Text(value, color = Color.LightGray)
        }
    }

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    private fun Modifier.androidx_combinedClickable(enabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit): Modifier =
        then(Modifier.combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onLongClick))

    /**
     * A row of a list with its [label] and, under it, its [subtitle] when it has one (the given GroupItemsContent's row:
     * a group of the list); OK runs [onClick]. It takes its composer as the given row hands it.
     */
    @JvmStatic
    fun textItem(label: String, subtitle: String?, onClick: () -> Unit, modifier: Modifier, composer: androidx.compose.runtime.Composer) {
        val row: @Composable () -> Unit = {
            Button(onClick = onClick, modifier = modifier) {
                Column {
                    Text(label)
                    if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color(0xFFB0B0B0))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }
}
