/*
 * Helpers that mark catalog items as favorites by matching their ids against stored favorite rows,
 * plus small combiners for the favorites screen. Each mark function builds a set of content ids
 * once, then maps every item, copying only matches with isFavorite set to true and keeping order
 * and length.
 */
package app.favorites

import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Series

internal fun pairOfLists(channels: List<Any>, movies: List<Any>): Pair<List<Any>, List<Any>> =
    Pair(channels, movies)

/**
 * Favorite ids come first, then history ids; distinct keeps each first occurrence and take caps
 * the result at 16, so favorites [1,2] and history [2,3] give [1,2,3].
 */
internal fun favoriteAndHistoryIds(
    favorites: List<Favorite>,
    historyEntries: List<PlaybackHistory>
): List<Long> = (favorites.map(Favorite::contentId) +
    historyEntries.map(PlaybackHistory::contentId)).distinct().take(16)

internal fun countFavoriteItems(channels: List<Any>, movies: List<Any>): Int =
    channels.size + movies.size

internal fun favoriteChannels(
    allChannels: List<Channel>,
    favoriteLiveEntities: List<FavoriteEntity>
): List<Channel> {
    val favoriteIds = favoriteLiveEntities.map(FavoriteEntity::contentId).toSet()
    // A channel counts as a favorite when any of its variant raw ids is in the set.
    return allChannels.map { channel ->
        if (channel.allVariantRawIds().any { it in favoriteIds }) channel.copy(isFavorite = true) else channel
    }
}

internal fun favoriteMovies(
    allMovies: List<Movie>,
    favoriteMovieEntities: List<FavoriteEntity>
): List<Movie> {
    val favoriteIds = favoriteMovieEntities.map(FavoriteEntity::contentId).toSet()
    return allMovies.map { movie -> if (movie.id in favoriteIds) movie.copy(isFavorite = true) else movie }
}

internal fun favoriteSeries(
    allSeries: List<Series>,
    favoriteSeriesEntities: List<FavoriteEntity>
): List<Series> {
    val favoriteIds = favoriteSeriesEntities.map(FavoriteEntity::contentId).toSet()
    return allSeries.map { series -> if (series.id in favoriteIds) series.copy(isFavorite = true) else series }
}
