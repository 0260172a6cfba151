package app.ui.settings

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** The settings dialogs and pieces under the name their compiled callers (Java and Kotlin) use. */
object GuideComposables {
    /** A settings section entry in the argument order its compiled restart lambda (StatRowContent, kind 1) calls: [modifier] before [onClick]. */
    @JvmStatic
    @Composable
    @JvmName("SettingsNavItem_FU0evQE")
    fun SettingsNavItem(label: String, icon: String, iconTint: androidx.compose.ui.graphics.Color, selected: Boolean, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, onClick: () -> Unit) =
        app.ui.settings.SettingsNavItem(label, icon, iconTint, selected, onClick, modifier)

    /** The timeout choice dialog (app.pin.SettingsDialogHandler, id 1). */
    @JvmStatic
    @Composable
    fun TimeoutValueDialog(title: String, description: String, currentValue: Int, onDismiss: () -> Unit, onSelect: (Int) -> Unit) =
        app.ui.settings.TimeoutValueDialog(title, description, currentValue, onDismiss, onSelect)

    /** The audio/video offset choice dialog (app.pin.SettingsDialogHandler, id 2). */
    @JvmStatic
    @Composable
    fun AudioVideoOffsetValueDialog(title: String, description: String, currentValue: Int, onDismiss: () -> Unit, onSelect: (Int) -> Unit) =
        app.ui.settings.AudioVideoOffsetValueDialog(title, description, currentValue, onDismiss, onSelect)

    /** The guide settings dialog's BoxWithConstraints content (app.pin.DispatchLambda): the card at the width the box gives. */
    @JvmStatic
    @Composable
    fun guideScreen(content: ComposableLambda, scope: BoxWithConstraintsScope): Any = app.pin.DialogCardInBox(content, scope)

    /**
     * A channel number of the guide's list (the player's ChannelRowContent2, kind 1): [number] (its place, [index] + 1,
     * when it has none), starred when [isFavorite]; [focused] says whether its row has the focus.
     */
    @JvmStatic
    @Composable
    fun guideItemContent(focused: androidx.compose.runtime.MutableState<*>, isFavorite: Boolean, number: Int?, index: Int, scope: androidx.compose.foundation.layout.ColumnScope): Any {
        val color = if (focused.value == true) androidx.compose.ui.graphics.Color.Yellow else androidx.compose.ui.graphics.Color.White
        androidx.tv.material3.Text("${number ?: (index + 1)}${if (isFavorite) " ★" else ""}", color = color)
        return Unit
    }
}
