/*
 * Pairs a menu entry's label with its click callback.
 */
package app.ui.player

internal data class ChannelInfoMenuEntry(
    val label: String,
    val onClick: () -> Unit
)
