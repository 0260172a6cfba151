/*
 * Renders the series card at one lazy grid index, deriving its selected and focused flags, its
 * size and its click and focus actions from the captured list, state and callbacks. Because
 * selectedSeriesFlow and isLoadingFlag are read inside the composable, the item recomposes when
 * either of them changes.
 */
package app.ui.series

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.fantasy.ui.SeriesCard
import com.bririro.domain.model.Series

class SeriesGridItemContent(
    val seriesList: List<Series>,
    val isSelected: (Series) -> Boolean,
    val uiState: SeriesUiState,
    val selectedSeriesId: Long?,
    val focusModifier: FocusRequester,
    val onClick: (Series) -> Unit,
    val onLongClick: (Series) -> Unit,
    val onSeriesFocus: (Series) -> Unit,
    val selectedSeriesFlow: State<Series?>,
    val isLoadingFlag: State<Boolean>
) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must be inside seriesList, or this throws IndexOutOfBoundsException.
        val series = seriesList[index]
        val isSel = isSelected(series)
        // Uses equality, not identity, so an equal Series copy counts as focused.
        val isFocusedState = selectedSeriesFlow.value == series

        // Only the previously selected card requests focus, and only once loading has finished
        val cardModifier = Modifier.fillMaxWidth(1.0F).aspectRatio(0.6666667F).then(run {
            // The card fills the cell width, and the ratio 0.6666667 makes its height 1.5 times
            // its width, so a card 200 dp wide is 300 dp tall.
            val base: Modifier = Modifier
            if (!isLoadingFlag.value && series.id == selectedSeriesId) base.focusRequester(focusModifier) else base
        })
        // Rebuilt when the state, focus flag, series, selection or either callback changes;
        // selectedSeriesFlow is passed as the State object itself.
        val onCardClick = remember(uiState, isFocusedState, series, isSel, onClick, onLongClick) {
            GridCardClickAction(uiState, isFocusedState, series, isSel, onClick, onLongClick, selectedSeriesFlow, 1)
        }
        val onCardFocus = remember(uiState, onSeriesFocus, series) {
            GridCardFocusAction(uiState, onSeriesFocus, series, 1)
        }

                    SeriesCard(
                        series = series,
                        onClick = onCardClick,
                        modifier = cardModifier,
                        onFocus = onCardFocus,
                        selected = isSel,
                        compact = uiState.isCompact,
                        focused = isFocusedState
                    )
    }
}
