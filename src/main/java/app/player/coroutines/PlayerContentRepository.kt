package app.player.coroutines

import app.library.browse.ContentRepository
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.CombinedCategory
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The player's content store (PlayerViewModel.contentRepository): the playback history's store, with the lists the
 * player's given collectors ask it for.
 */
class PlayerContentRepository(private val viewModel: PlayerViewModel, history: ContentRepository) : ContentRepository(history) {
    /**
     * The favourite entries of the providers bound in [categories] as categories (CategoryLoadCollector kind 1, the
     * custom categories the given CategoryLoadContinuation kind 4 puts before a combined profile's own): "Favorites"
     * (-999) while they hold favourites of [type], then each favourites group under its negated id, as
     * FavoriteRepository.getGroupCategories gives them for one provider.
     */
    fun filteredFlow(categories: List<CombinedCategory>, type: ContentType): Flow<List<Category>> {
        val providerIds = categories.flatMap { category -> category.bindings.map { it.providerId } }.distinct()
        val favorites = viewModel.favoriteRepository
        return combine(favorites.getFavoritesForProviders(providerIds, type), favorites.observeGroupsByProviders(providerIds, type)) { entries, groups ->
            buildList {
                if (entries.isNotEmpty()) add(Category(id = -999L, name = "Favorites", type = type, isVirtual = true, count = entries.size))
                groups.forEach { add(Category(id = -it.id, name = it.name, type = type, isVirtual = true)) }
            }
        }
    }

    /**
     * The [limit] history entries of the live channel [contentId], newest first (CombinedStateJob: the playing
     * channel's content, paired with the startup refresh choice).
     */
    fun observeContent(limit: Int, contentId: Long): Flow<List<com.bririro.domain.model.PlaybackHistory>> =
        observeHistory(null).map { history -> history.filter { it.contentType == ContentType.LIVE && it.contentId == contentId }.take(limit) }
}

/** A combined profile's categories (CategoryLoadCollector kind 1): LiveSourceRepositoryImpl.observeCombinedCategories. */
fun com.bririro.domain.repository.LiveSourceRepository.liveStreamsFlow(profileId: Long): Flow<List<CombinedCategory>> =
    (this as app.library.browse.LiveSourceRepositoryImpl).observeCombinedCategories(profileId)
