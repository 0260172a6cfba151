package com.bririro.app.ui.screens.favorites

import app.settings.PreferencesRepository
import com.bririro.app.ui.screens.dashboard.FavoriteItem
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Provider
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.MovieRepository
import app.library.browse.SeriesRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * The provider's favourites: the main list's [entries] (no group), then the entries of each of the
 * provider's groups, every one with the group it sits in and the name of its channel, movie or
 * series (null when that is gone from the library).
 */
suspend fun FavoriteRepository.resolveItems(
    providerId: Long?,
    entries: List<Favorite>,
    channels: ChannelRepository,
    movies: MovieRepository,
    series: SeriesRepository,
): List<FavoriteItem> {
    val groups = if (providerId == null) emptyList() else ContentType.entries.flatMap { type -> observeGroupsByProviders(listOf(providerId), type).first() }
    val saved = entries.map { it to null } + groups.flatMap { group -> observeFavoritesByGroup(group.id).first().map { it to group } }
    val ids = saved.groupBy({ it.first.contentType }, { it.first.contentId })
    val names = buildMap<Pair<ContentType, Long>, String> {
        ids[ContentType.LIVE]?.let { live -> channels.getChannelsByIds(live.distinct()).first().forEach { put(ContentType.LIVE to it.id, it.name) } }
        ids[ContentType.MOVIE]?.let { wanted -> movies.getMoviesByIds(wanted.distinct()).first().forEach { put(ContentType.MOVIE to it.id, it.name) } }
        if (ids[ContentType.SERIES] != null && providerId != null) {
            series.getSeriesByProvider(providerId).first().forEach { put(ContentType.SERIES to it.id, it.name) }
        }
    }
    return saved.map { (favorite, group) -> FavoriteItem(favorite, group, names[favorite.contentType to favorite.contentId]) }
}

/** The provider's favourite channels; none while no provider is active. */
fun ChannelRepository.observeFavoriteChannels(providerId: Long?): Flow<List<Channel>> =
    if (providerId == null) flowOf(emptyList()) else observeFavoriteChannels(providerId)

/** The providers in the order the screen lists them: the active one first, then as stored. */
fun PreferencesRepository.observeProviderOrder(providers: List<Provider>): Flow<List<Provider>> =
    flowOf(providers.sortedByDescending { it.isActive })

/** Takes [item] out of its list: the main list, or the group it sits in. */
fun FavoritesViewModel.removeFavorite(item: FavoriteItem) {
    viewModelScope.launch {
        favoriteRepository.removeFavorite(item.favorite.providerId, item.favorite.contentId, item.favorite.contentType, item.group?.id)
    }
}
