@file:JvmName("ContextMenuKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.bindings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One context-menu item, as the compiled ContextMenuComposables draws it: foundation's own menu item with the
 * [colors] this copy keeps (the same five colours in the same order), the [leadingIcon] before the [label].
 */
@Composable
fun ContextMenuItem(
    label: String,
    enabled: Boolean,
    colors: ContextMenuColors,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable (iconColor: Color) -> Unit)? = null,
    onClick: () -> Unit,
) {
    androidx.compose.foundation.contextmenu.ContextMenuItem(
        label,
        enabled,
        androidx.compose.foundation.contextmenu.ContextMenuColors(
            Color(colors.backgroundColor.toULong()),
            Color(colors.textColor.toULong()),
            Color(colors.iconColor.toULong()),
            Color(colors.disabledTextColor.toULong()),
            Color(colors.disabledIconColor.toULong()),
        ),
        modifier,
        leadingIcon,
        onClick,
    )
}
