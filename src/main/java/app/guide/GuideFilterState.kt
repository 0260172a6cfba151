package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Favorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The guide's channel filter: only favourite channels ([favoritesOnly]) and the categories left out
 * ([hiddenCategoryIds]). Its steps are the given combine lambdas [FavoriteChannelFilter] and [FavoriteFilter].
 */
class GuideFilterState(
    @JvmField val favoritesOnly: Boolean,
    @JvmField val hiddenCategoryIds: Set<Long>,
) {
    /**
     * The channels shown with the favourites' ids, again as either flow changes: kind 0 keeps only favourite
     * channels while [favoritesOnly]; kind 1 leaves out the channels of [hiddenCategoryIds].
     */
    @Suppress("UNCHECKED_CAST")
    fun filterChannels(channels: Flow<List<Channel>>, favorites: Flow<List<Favorite>>, kind: Int): Flow<ChannelFilterResult> =
        combine(channels, favorites, FavoriteChannelFilter(this, null, kind) as suspend (List<Channel>, List<Favorite>) -> ChannelFilterResult)

    /**
     * The channels to show from all of them, those of the chosen category and the favourites: while [favoritesOnly],
     * the category's favourite channels (or, with none there, all favourite channels); else the category's channels
     * (all of them when it has none).
     */
    @Suppress("UNCHECKED_CAST")
    fun visibleChannels(all: Flow<List<Channel>>, inCategory: Flow<List<Channel>>, favorites: Flow<List<Favorite>>): Flow<List<Channel>> =
        combine(all, inCategory, favorites, FavoriteFilter(this, null, 0) as suspend (List<Channel>, List<Channel>, List<Favorite>) -> List<Channel>)
}

/** A guide filter's outcome: the channels kept and the favourites' content ids. */
data class ChannelFilterResult(val channels: List<Channel>, val favoriteIds: Set<Long>)
