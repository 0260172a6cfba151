/*
 * Function reference that returns a series' nullable category id.
 */
package app.ui.series

import com.bririro.domain.model.Series

val SeriesCategoryIdAccessor: (Series) -> Long? = Series::categoryId
