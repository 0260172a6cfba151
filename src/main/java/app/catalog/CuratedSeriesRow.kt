/*
 * Holds one curated row's slug, display title and series.
 */
package app.catalog

import com.bririro.domain.model.Series

data class CuratedSeriesRow(
  val slug: String,
  val title: String,
  val series: List<Series>
)
