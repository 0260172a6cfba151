package app.browse.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.fantasy.ui.SeriesCard
import com.bririro.domain.model.Series

/** The dashboard's series card; the row's item lambda (CategoryRowsContent, rememberComposableLambda) calls it in the compiled form: series, composer, changed. */
class SeriesCardLambda(val onSeriesClick: (Series) -> Unit) : Function3<Series, Composer, Int, Unit> {
    private val content: @Composable (Series) -> Unit = { series -> SeriesCard(series = series, onClick = { onSeriesClick(series) }) }

    override fun invoke(series: Series, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(series, composer, changed)
    }
}
