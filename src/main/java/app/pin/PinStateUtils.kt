package app.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import app.ui.theme.SettingsColors
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel

/**
 * The gate the PIN and group dialogs' callbacks read: a dialog's "ready" flag, which its delayed effect sets to
 * true once the dialog has been open for a moment (keys and clicks before that are ignored).
 */
object PinStateUtils {
    @JvmStatic
    fun isActive(state: MutableState<Any?>): Boolean = state.value as Boolean

    @JvmStatic
    fun isEnabled(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun isStateSet(state: MutableState<Any?>): Boolean = state.value as Boolean

    /**
     * A channel's groups (AddToGroupDialogLambda restarts it): under [name], each group of [items] in its own row with
     * move up, move down and remove; the favourite toggle, "New group" ([onAdd]) and "Edit" ([onEdit]) below, and
     * "Done" ([onSelect]). [enabled] off greys every button until the dialog is ready; Back closes it through [onSelect].
     */
    @JvmStatic
    @Composable
    fun AddToGroupDialog(
        name: String,
        channel: Channel,
        programs: List<Any?>,
        favorite: Boolean,
        items: List<Any?>,
        onFavorite: () -> Unit,
        onSelect: () -> Unit,
        onMoveUp: (Any?) -> Unit,
        onMoveDown: (Any?) -> Unit,
        onRemove: (Any?) -> Unit,
        enabled: Boolean,
        onAdd: () -> Unit,
        onEdit: () -> Unit = {},
    ) {
        Dialog(onDismissRequest = onSelect) {
            Surface(shape = RoundedCornerShape(24.dp), colors = SurfaceDefaults.colors(containerColor = SettingsColors.Panel)) {
                Column(modifier = Modifier.padding(28.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(name, style = MaterialTheme.typography.headlineSmall, color = SettingsColors.TextPrimary)
                    Text(channel.name, color = SettingsColors.TextPrimary)
                    if (programs.isNotEmpty()) Text("${programs.size} programs", color = SettingsColors.TextPrimary)
                    for (item in items) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(item.toString(), color = SettingsColors.TextPrimary)
                            Button(onClick = { onMoveUp(item) }, enabled = enabled) { Text("Up") }
                            Button(onClick = { onMoveDown(item) }, enabled = enabled) { Text("Down") }
                            Button(onClick = { onRemove(item) }, enabled = enabled) { Text("Remove") }
                        }
                    }
                    Button(onClick = onFavorite, enabled = enabled) { Text(if (favorite) "Remove from favourites" else "Add to favourites") }
                    Button(onClick = onAdd, enabled = enabled) { Text("New group") }
                    Button(onClick = onEdit, enabled = enabled) { Text("Edit") }
                    Button(onClick = onSelect, enabled = enabled) { Text("Done") }
                }
            }
        }
    }

    /** The PIN prompt's BoxWithConstraints content (DispatchLambda): the card [content] at the width the box gives. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun pinContent(content: androidx.compose.runtime.internal.ComposableLambda, scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Any =
        DialogCardInBox(content, scope)

    /** app/pin/ItemActionDispatcher: a button "Play" that runs [onClick] (compiled form): ChannelListBuilder's play item. */
    @JvmStatic
    fun headerActionItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Play", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Close" that runs [onClick] (compiled form). */
    @JvmStatic
    fun footerActionItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Close", onClick, composer, changed)

    /** FlagLambda, branch 0: the flag's state in its row. */
    @JvmStatic
    @Composable
    fun pinFlag(enabled: Boolean, scope: androidx.compose.foundation.layout.RowScope): Any = FlagStateText(enabled)

    /** app/pin/ActionDispatcher, kind 0: the state's value in its row (StateValueContent), compiled form. */
    @JvmStatic
    fun stateRowContent(state: MutableState<Any?>, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        runCompiled(composer, changed) { StateValueContent(state) }

    /** ToggleLambda, branch 0: the toggle's state ([state]) as On/Off in its row, dimmed while not [enabled]. */
    @JvmStatic
    @Composable
    fun pinToggle(enabled: Boolean, state: MutableState<Any?>, scope: androidx.compose.foundation.layout.RowScope): Any {
        Text(if (state.value == true) "On" else "Off", color = if (enabled) SettingsColors.TextPrimary else SettingsColors.TextSecondary)
        return Unit
    }

    // miscA
    /**
     * The channel list's back item (app/pin/ActionLambda, branch 0: ChannelListBuilder adds it while a channel and its
     * choice are given): a button "Back" that runs [onClick], chosen only while [enabled].
     */
    @JvmStatic
    @Composable
    fun pinAction(onClick: () -> Any?, enabled: Boolean, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        Button(onClick = { onClick() }, enabled = enabled) { Text("Back") }
        return Unit
    }
}

/** The same gate, as the category and channel option dialogs' callbacks read it. */
object ActionAdapter {
    /** A dialog's action button (DialogActionHandler, kind 0). */
    @JvmStatic
    @Composable
    fun DialogButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
        Button(onClick = onClick, enabled = enabled) { Text(text) }
    }

    /**
     * A category's options (CategoryOptionsDialogLambda restarts it): one button for each action given, under the
     * category's name; [enabled] off greys them all. Any button, or Back, closes the dialog through [onDismiss].
     */
    @JvmStatic
    @Composable
    fun CategoryOptionsDialog(
        category: Category,
        onDismiss: () -> Unit,
        onDelete: (() -> Unit)? = null,
        enabled: Boolean = true,
        onHide: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null,
        onMoveUp: (() -> Unit)? = null,
        onMoveDown: (() -> Unit)? = null,
        onRename: (() -> Unit)? = null,
        onReset: (() -> Unit)? = null,
        onPinToggle: (() -> Unit)? = null,
        onMore: (() -> Unit)? = null,
    ) {
        val actions = listOf(
            "Rename" to onRename, "Move up" to onMoveUp, "Move down" to onMoveDown, "Hide" to onHide, "Show" to onShow,
            "PIN lock" to onPinToggle, "Reset" to onReset, "More" to onMore, "Delete" to onDelete,
        ).mapNotNull { (label, action) -> action?.let { label to it } }
        Dialog(onDismissRequest = onDismiss) {
            Surface(shape = RoundedCornerShape(24.dp), colors = SurfaceDefaults.colors(containerColor = SettingsColors.Panel)) {
                Column(modifier = Modifier.padding(28.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(category.name, style = MaterialTheme.typography.headlineSmall, color = SettingsColors.TextPrimary)
                    for ((label, action) in actions) {
                        Button(onClick = { action(); onDismiss() }, enabled = enabled) { Text(label) }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun isActive(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun isEnabled(state: MutableState<*>): Boolean = state.value as Boolean
}
