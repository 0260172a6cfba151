/*
 * Pairs an ARGB color, exposed as a plain field, with a label.
 */
package app.ui.settings

data class SubtitleColorOption(@JvmField val colorArgb: Int,
    val label: String,
)
