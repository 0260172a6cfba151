/*
 * Holds a provider id with the favorites and watch-history lists that a movie library lens draws
 * from.
 */
package app.ui.movies

data class MovieLibraryLensDependencies(
    val providerId: Long,
    val allFavorites: List<com.bririro.domain.model.Favorite>,
    val history: List<com.bririro.domain.model.WatchHistory>,
    val topRated: List<com.bririro.domain.model.Favorite>,
    val fresh: List<com.bririro.domain.model.Favorite>,
    val recentlyAdded: List<com.bririro.domain.model.Favorite>
)
