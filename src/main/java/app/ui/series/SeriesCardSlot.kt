/*
 * Renders one SeriesCard for a series, deciding selection through the given predicate and wiring
 * up the open, play and focus callbacks.
 */
package app.ui.series

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.fantasy.ui.SeriesCard
import com.bririro.domain.model.Series

class SeriesCardSlot(
    val selectionPredicate: (Series) -> Boolean,
    val onOpen: (Series) -> Unit,
    val onPlay: (Series) -> Unit,
    val onFocus: (Series) -> Unit
) {
    @Composable
    operator fun invoke(series: Series) {
        val isSelected = selectionPredicate(series)
        // Keyed on selection, callbacks and series, so a stale click action is replaced when any
        // of them changes.
        val onClick = remember(isSelected, onOpen, series, onPlay) {
            SeriesCardClickAction(isSelected, onOpen, series, onPlay, 1)
        }
        val focusCallback = remember(onFocus, series) { { onFocus(series) } }
        SeriesCard(
            series = series,
            onClick = onClick,
            onFocus = focusCallback,
            selected = isSelected,
        )
    }
}
