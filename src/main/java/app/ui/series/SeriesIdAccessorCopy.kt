/*
 * Private function object mapping a Series to its id.
 */
package app.ui.series

import com.bririro.domain.model.Series

private object SeriesIdAccessorCopy : (Series) -> Long {
    override fun invoke(series: Series): Long = series.id
}
