/*
 * Holds a player action's label, click callback and optional leading icon.
 */
package app.ui.player

import androidx.compose.ui.graphics.vector.ImageVector

data class PlayerActionSpec(
    val label: String,
    val onClick: () -> Unit,
    val leadingIcon: ImageVector? = null,
)
