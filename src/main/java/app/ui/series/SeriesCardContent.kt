/*
 * Draws one series card whose tap action depends on whether the series is selected, and whose
 * details action is a SeriesCallback wrapping onOpenDetails. Only the card matching the playing
 * series gets the focus requester, so a later focus request lands on it.
 */
package app.ui.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.browse.filter.SeriesCallback
import app.fantasy.ui.SeriesCard
import com.bririro.domain.model.Series

@Composable
fun SeriesCardContent(
    series: Series,
    isSelected: (Series) -> Boolean,
    currentPlayingSeriesId: Long?,
    focusRequester: FocusRequester,
    onClick: (Series) -> Unit,
    onLongClick: (Series) -> Unit,
    onOpenDetails: (Series) -> Unit
) {
    val seriesIsSelected = isSelected(series)
    // A null currentPlayingSeriesId never equals a Long id, so no card gets the requester then.
    val seriesIsPlaying = currentPlayingSeriesId == series.id
    val cardModifier: Modifier =
        if (seriesIsPlaying) Modifier.focusRequester(focusRequester) else Modifier

    // Built from onOpenDetails, this series and the value 1, then cast to a no-argument callback
    // for the card's details slot.
    @Suppress("UNCHECKED_CAST") val onCardClick: () -> Unit = SeriesCallback(onOpenDetails, series, 1) as () -> Unit

    SeriesCard(
        series = series,
        onClick = {
            if (seriesIsSelected) {
                onClick(series)
            } else {
                onLongClick(series)
            }
        },
        modifier = cardModifier,
        onDetails = onCardClick,
        isSelected = seriesIsSelected
    )
}
