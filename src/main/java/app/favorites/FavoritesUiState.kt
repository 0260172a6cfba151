package app.favorites

import com.bririro.app.ui.screens.dashboard.FavoriteItem
import com.bririro.app.ui.screens.favorites.FavoriteTab
import com.bririro.app.ui.screens.favorites.FavoritesMediaCounts
import com.bririro.app.ui.screens.favorites.FavoritesTabCounts
import com.bririro.app.ui.screens.favorites.MediaTypeFilter
import com.bririro.app.ui.screens.favorites.SortMode
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Series

/**
 * The favourites screen: the active provider's favourite channels, movies and series, every favourite
 * with its group, the films and series left part-way, and the providers.
 */
data class FavoritesUiState(
    val liveChannels: List<Channel>,
    val movies: List<Movie>,
    val series: List<Series>,
    val favorites: List<FavoriteItem>,
    val tabCounts: FavoritesTabCounts,
    val mediaCounts: FavoritesMediaCounts,
    val selectedGroupId: Long?,
    val focusedItemKey: String?,
    val providerScope: ProviderScope,
    val selectedTab: FavoriteTab,
    val mediaTypeFilter: MediaTypeFilter,
    val sortMode: SortMode,
    val searchQuery: String?,
    val continueWatching: List<Any>,
    val pendingRemoval: FavoriteItem?,
    val editingGroupId: String?,
    val providerFavorites: List<Provider>,
    val errorMessage: String?,
    val isLoading: Boolean,
    val isEditMode: Boolean,
    val statusMessage: String?,
    val updatedAt: Long?,
    val providers: List<Provider> = emptyList(),
    // Members that ViewModelCollector / PlayerActionLambda call (kind 3 writes them from a FavoritesSnapshot)
    val groups: List<FavoritesGroup> = emptyList(),
    val recent: List<Any> = emptyList(),
    val managedGroups: List<Any> = emptyList(),
    val favoriteCounts: FavoriteCounts = FavoriteCounts(0, 0, 0, 0, 0, 0, 0),
    val channelCounts: ChannelCounts = ChannelCounts(0, 0, 0, 0, 0, 0),
)

/** Whose favourites the screen lists. */
enum class ProviderScope { CURRENT_PROVIDER }
