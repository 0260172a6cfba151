package com.bririro.app.ui.screens.dashboard

import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import com.bririro.domain.model.VirtualGroup

/** The dashboard's media shelves, combined in one step. */
data class DashboardRows(
    val favoriteChannels: List<Channel>,
    val recentChannels: List<Channel>,
    val continueWatching: List<ContinueWatchingItem>,
    val recentMovies: List<Movie>,
    val recentSeries: List<Series>,
)

/** The live categories shown on the dashboard and the one the user last opened (null when hidden or gone). */
data class LiveCategorySection(
    val selected: Category?,
    val categories: List<Category>,
)

/** The shelves with the live section and the library's counts. */
data class DashboardLibrary(
    val rows: DashboardRows,
    val liveSection: LiveCategorySection,
    val liveChannelCount: Int,
    val movieCount: Int,
    val seriesCount: Int,
)

/** A favourite with the user's group it sits in (null for the main list) and its title (null when gone from the library). */
data class FavoriteItem(
    val favorite: Favorite,
    val group: VirtualGroup?,
    val title: String?,
)
