/*
 * Bundles insertion-ordered movie groups and per-category counts with the category names and a
 * library total.
 */
package app.catalog

import com.bririro.domain.model.Movie

data class VodCatalogSnapshot(
  val grouped: LinkedHashMap<String, List<Movie>>,
  val categoryNames: List<String>,
  val categoryCounts: LinkedHashMap<String, Int>,
  val libraryCount: Int
)
