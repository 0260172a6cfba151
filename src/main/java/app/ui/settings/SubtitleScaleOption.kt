/*
 * Pairs a Float scale with a label that is a function, not text.
 */
package app.ui.settings

data class SubtitleScaleOption(val scale: Float,
    val label: (Any?) -> Unit,
)
