/*
 * Function reference that returns a series' non-null id.
 */
package app.ui.series

import com.bririro.domain.model.Series

val SeriesIdAccessor: (Series) -> Long = Series::id
