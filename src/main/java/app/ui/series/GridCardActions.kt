package app.ui.series

import androidx.compose.runtime.State
import com.bririro.domain.model.Series

/**
 * A library grid card's click (SeriesGridItemContent): while series are picked ([SeriesUiState.isSelectionMode])
 * it picks or unpicks [series] through [onPick], else it opens it through [onOpen]. [isFocused], [isSelected] and
 * [focusedSeries] are the card's marks when it was built; [kind] is the grid form that built it (each acts alike).
 */
class GridCardClickAction(
    private val uiState: SeriesUiState,
    private val isFocused: Boolean,
    private val series: Series,
    private val isSelected: Boolean,
    private val onOpen: (Series) -> Unit,
    private val onPick: (Series) -> Unit,
    private val focusedSeries: State<Series?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (uiState.isSelectionMode) onPick(series) else onOpen(series)
    }
}

/** A library grid card's focus: hands [series] to [onFocus]. [uiState] and [kind] as in [GridCardClickAction]. */
class GridCardFocusAction(
    private val uiState: SeriesUiState,
    private val onFocus: (Series) -> Unit,
    private val series: Series,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onFocus(series)
}
