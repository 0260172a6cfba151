@file:JvmName("ChannelOverlayState")

package app.pin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

/**
 * The premium dialog and its buttons, and the paired contents, as the compiled lambdas of app.pin call them
 * (PremiumDialogLambda, PremiumDialogButtonLambda, PremiumDialogFooterLambda, PairLambda).
 */

/** A dialog titled [text] with the message [label]; its action rows sit below the message. */
@Composable
fun PremiumDialog(
    text: String,
    label: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    elevation: Float = 8f,
    confirmAction: @Composable RowScope.() -> Unit = {},
    dismissAction: @Composable RowScope.() -> Unit = {},
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(modifier = modifier.shadow(elevation.dp)) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(text, style = MaterialTheme.typography.titleLarge)
                Text(label, style = MaterialTheme.typography.bodyMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    confirmAction()
                    dismissAction()
                }
            }
        }
    }
}

/** One of the dialog's actions: [title], and [label] under it when given; [outlined] draws only its border. */
@Composable
fun PremiumDialogActionButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    primary: Boolean = false,
    outlined: Boolean = false,
    label: String? = null,
) {
    val colors = if (primary) {
        ButtonDefaults.colors(containerColor = MaterialTheme.colorScheme.primary, contentColor = MaterialTheme.colorScheme.onPrimary)
    } else {
        ButtonDefaults.colors()
    }
    val border = if (outlined) {
        ButtonDefaults.border(border = Border(BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface)))
    } else {
        ButtonDefaults.border()
    }
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, border = border) {
        ChannelOverlay(title, label, this)
    }
}

/** A dialog action's content in its button row (the compiled ScreenRouter, kind 1): [title], and [label] under it when given. */
@Composable
fun ChannelOverlay(title: String, label: String?, scope: RowScope): Any {
    Column {
        Text(title)
        if (label != null) Text(label, style = MaterialTheme.typography.bodySmall)
    }
    return Unit
}

/** The dialog's footer button: [text], or an ellipsis while [loading]; [selected] takes the primary colours. */
@Composable
fun PremiumDialogFooterButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    selected: Boolean = false,
    loading: Boolean = false,
) {
    val colors = if (selected) {
        ButtonDefaults.colors(containerColor = MaterialTheme.colorScheme.primary, contentColor = MaterialTheme.colorScheme.onPrimary)
    } else {
        ButtonDefaults.colors(containerColor = Color.Transparent)
    }
    Button(onClick = onClick, enabled = enabled && !loading, colors = colors) {
        Text(if (loading) "…" else text)
    }
}

/** The two contents side by side under [label], the row tagged [tag]. */
@Composable
fun pairRow(
    primary: @Composable RowScope.() -> Unit,
    secondary: @Composable RowScope.() -> Unit,
    tag: String,
    label: String,
    scope: BoxScope,
): Any {
    Column(modifier = Modifier.testTag(tag)) {
        Text(label)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            primary()
            secondary()
        }
    }
    return Unit
}

/** The two contents one above the other under [label], the column tagged [tag]. */
@Composable
fun pairColumn(
    primary: @Composable ColumnScope.() -> Unit,
    secondary: @Composable ColumnScope.() -> Unit,
    tag: String,
    label: String,
    scope: BoxScope,
): Any {
    Box(modifier = Modifier.testTag(tag)) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(label)
            primary()
            secondary()
        }
    }
    return Unit
}
