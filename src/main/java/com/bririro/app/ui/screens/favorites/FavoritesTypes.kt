package com.bririro.app.ui.screens.favorites

/** The favourites screen's tabs. */
enum class FavoriteTab { ALL_SAVED }

/** Which media types the list shows. */
enum class MediaTypeFilter { ALL }

/** The order of the list. */
enum class SortMode { DEFAULT }

/** How many entries each tab holds. */
data class FavoritesTabCounts(
    val allSaved: Int,
    val channels: Int,
    val movies: Int,
    val series: Int,
    val groups: Int,
    val continueWatching: Int,
    val providers: Int,
)

/** How many favourites of each media type. */
data class FavoritesMediaCounts(
    val total: Int,
    val live: Int,
    val movies: Int,
    val series: Int,
    val episodes: Int,
    val groups: Int,
)
