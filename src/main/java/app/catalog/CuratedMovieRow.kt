/*
 * Holds one curated row's slug, display title and movies.
 */
package app.catalog

import com.bririro.domain.model.Movie

data class CuratedMovieRow(
  val slug: String,
  @JvmField
  val title: String,
  @JvmField
  val movies: List<Movie>
)
