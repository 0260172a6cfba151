/*
 * Supplies a lazy row's content as a function object: invoke adds one item per chip, keyed by the
 * chip's key with one shared content type, and marks a chip selected when its key equals selected.
 */
package app.fantasy.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.text.TextStyle
import app.compose.focus.ChipStyle

class LazyRowContent(
    val chips: List<SelectionChip>,
    val selected: String,
    val chipStyle: ChipStyle,
    val enabled: Boolean,
    val selectedIndex: Int,
    val focusIndex: Int,
    val labelStyle: TextStyle,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(chips, key = { it.key }, contentType = { "selection_chip" }) { chip ->
            SelectionChipItem(chip, chip.key == selected, chipStyle, enabled, selectedIndex, focusIndex, labelStyle)
        }
    }
}
