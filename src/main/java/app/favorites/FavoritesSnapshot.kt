package app.favorites

import com.bririro.domain.model.Favorite

/**
 * One read of the favourites: the groups (the group with id "global" holds every favourite), the watch
 * lists, the managed groups, when it was read and the status text. ViewModelCollector's kind 3 counts it
 * into the favourites screen's state.
 */
internal data class FavoritesSnapshot(
    val groups: List<FavoritesGroup>,
    val watchLists: SavedHistorySnapshot,
    val managedGroups: List<SavedGroupManagementUiModel>,
    val updatedAt: Long?,
    val statusMessage: String?,
)

/** A group of a [FavoritesSnapshot]: its id and its favourites. */
data class FavoritesGroup(
    val id: String,
    val favorites: List<GroupFavorite>,
)

/** A favourite as a group holds it: the saved [item]. */
data class GroupFavorite(val item: Favorite)

/**
 * The favourites counted: all of them, by type (live, movies, series), the groups besides "global", and
 * the continue-watching ([scopedLive]) and recent ([scopedMovies]) entries.
 */
data class FavoriteCounts(
    val total: Int,
    val live: Int,
    val movies: Int,
    val series: Int,
    val groups: Int,
    val scopedLive: Int,
    val scopedMovies: Int,
)

/** The same counts as the channels' side shows them (no live count). */
data class ChannelCounts(
    val total: Int,
    val scopedLive: Int,
    val scopedMovies: Int,
    val movies: Int,
    val series: Int,
    val groups: Int,
)
