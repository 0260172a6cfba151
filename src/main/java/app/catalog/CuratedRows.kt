/*
 * Lists the curated row slugs for series and for movies, and maps each known slug to its display
 * label.
 */
package app.catalog

import app.collections.persistent.CategoryListFactory

object CuratedRows {
  @JvmField
  val seriesRowSlugs: List<String> = CategoryListFactory.of(
    "tv-shows-top-100",
    "returning-tv"
  )

  @JvmField
  val movieRowSlugs: List<String> = CategoryListFactory.of(
    "movies-top-250",
    "trippy"
  )

  @JvmStatic
  fun slugToLabel(slug: String): String {
    // A slug not in this table comes back unchanged, so an unknown row shows its raw slug.
    return when (slug) {
      "tv-shows-top-100" -> "TV Top 100"
      "returning-tv" -> "Returning TV"
      "movies-top-250" -> "Top 250"
      "trippy" -> "Trippy"
      else -> slug
    }
  }
}
