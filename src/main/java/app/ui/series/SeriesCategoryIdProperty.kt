/*
 * Function reference that returns a series' nullable category id.
 */
package app.ui.series

import com.bririro.domain.model.Series

val SeriesCategoryIdProperty: (Series) -> Long? = Series::categoryId
