package app.browse.filter

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.fantasy.ui.SeriesCard
import com.bririro.app.R
import com.bririro.domain.model.Series

/**
 * Item content that shows a [SeriesCard] and forwards its clicks to [onSeriesClick].
 */
class ChannelCallbackFactory(
    private val onSeriesClick: (Series) -> Unit
) {
    /**
     * Renders the card for [series]; a missing release date falls back to a placeholder text.
     */
    @Composable
    operator fun invoke(series: Series) = SeriesCard(
    series = series,
    releaseDate = series.releaseDate ?: stringResource(R.string.detail_release_date_unknown),
    onClick = remember(onSeriesClick, series) { { onSeriesClick(series) } }
)

    companion object {
        /** Modifier.background with a packed colour, as the compiled ContextMenuComposables calls it. */
        @JvmStatic
        fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
            modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)
    }
}
