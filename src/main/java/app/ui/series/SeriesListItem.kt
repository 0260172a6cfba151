/*
 * Renders the grid card at index, which must be within items. The card switches between reorder
 * mode and normal mode based on uiState.isOpen. In reorder mode a tap marks or unmarks the series
 * as pending and the details action does nothing. Otherwise a tap calls the click handler for
 * favorites and the long-click handler for the rest.
 */
package app.ui.series

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.fantasy.ui.SeriesCard
import com.bririro.domain.model.Series

@Composable
fun LazyGridItemScope.SeriesListItem(
    index: Int,
    items: List<Series>,
    favoriteIds: (Series) -> Boolean,
    uiState: SeriesUiState,
    currentPlayingSeriesId: Long?,
    focusRequester: FocusRequester,
    onSeriesClick: (Series) -> Unit,
    onSeriesLongClick: (Series) -> Unit,
    onSeriesDetailsClick: (Series) -> Unit,
    pendingSeries: MutableState<Series?>,
    detailsOpen: MutableState<Boolean>
) {
    val series = items[index]
    val isFav = favoriteIds(series)
    // Compared with ==, so pending status follows the Series type's equality.
    val isPending = pendingSeries.value == series
    val seriesId = series.id
    // The playing series gets focus only while details are closed, so focus does not jump behind
    // an open details view.
    val isPlayingSeries = !detailsOpen.value && currentPlayingSeriesId != null &&
            seriesId == currentPlayingSeriesId

    // An aspect ratio of 2/3 makes each card's height 1.5 times its width.
    val baseModifier = Modifier.fillMaxWidth(1f).aspectRatio(2f / 3f)
    val focusModifier = if (isPlayingSeries) Modifier.focusRequester(focusRequester) else Modifier

    SeriesCard(
        series = series,
        onClick = {
            if (uiState.isOpen) {
                // A second tap on the pending series clears it, and a tap on another series moves
                // the pending mark there.
                pendingSeries.value = if (isPending) null else series
            } else if (isFav) {
                onSeriesClick(series)
            } else {
                onSeriesLongClick(series)
            }
        },
        modifier = baseModifier.then(focusModifier),
        onDetails = {
            if (!uiState.isOpen) {
                onSeriesDetailsClick(series)
            }
        },
        isSelected = isFav,
        isReorderMode = uiState.isOpen,
        isPending = isPending
    )
}
