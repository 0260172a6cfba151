package app.home.flow

import app.library.browse.ContentRepository

import kotlinx.coroutines.flow.map

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The coroutine blocks the home's dialog and category-menu actions launch (HomeActions,
 * HomeActionCallback, ChannelActions, HomeSyncAction), each over the step it names.
 */

/** The category menu's pin switch (HomeActionCallback, 1): [PinCategoryCoroutine]. */
class TogglePinnedCategory(
    private val viewModel: HomeViewModel,
    private val providerId: Long,
    private val category: Category,
    private val pinned: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PinCategoryCoroutine(viewModel, providerId, category, pinned)(scope)
}

/** The category menu's hide (HomeActionCallback, 2): [selectCategoryCoroutine] hides it from the provider's list. */
class CategoryProviderTask(
    private val providerId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: HomeViewModel,
    private val category: Category,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = selectCategoryCoroutine(providerId, viewModel, category)
}

/** The Recent category's clear (HomeActionCallback, 3): the playback history goes, the home loads again. */
class OnPlayerPipInteractionCallback(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playbackHistoryRepository.clearHistory()
        viewModel.reloadHome()
    }
}

/** All Channels' guide refresh (HomeActionCallback, 3): the provider's guide is synced, the home loads again. */
class RefreshEpgAction(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val provider = viewModel.uiState.value.provider ?: return
        viewModel.syncManager?.syncEpg(provider.id)
        viewModel.reloadHome()
    }
}

/** The category menu's open (HomeActionCallback's other kinds): the category is selected. */
class OpenCategoryTask(
    private val viewModel: HomeViewModel,
    private val category: Category,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.selectCategory(category)
}

/** The channel dialog's unfavourite (ChannelActions, 0): the channel's live favourite outside any group goes. */
class UnfavoriteChannelAction(
    private val viewModel: HomeViewModel,
    private val channel: Channel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.favoritesRepository as FavoritesRepositoryImpl).removeFavorite(channel.providerId, channel.id, ContentType.LIVE, null)
        viewModel.reloadHome()
    }
}

/** The pending category (HomeSyncAction, 0): once it may open, it is selected. */
class PlayerComposables(
    private val viewModel: HomeViewModel,
    private val category: Category,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(pendingCategory = null) }
        viewModel.selectCategory(category)
    }
}

/**
 * What the home's content actions reach (RefreshProviderChannels, UpdateChannelState): the graph's playback history
 * ([history]'s store, as the given restoreLastChannel reads it) with the home's channel steps.
 */
class HomeContentRepository(private val viewModel: HomeViewModel, history: ContentRepository) : ContentRepository(history) {
    /** Syncs [providerId]'s live channels and guide, then loads the home again. */
    suspend fun refreshChannels(providerId: Long) {
        viewModel.syncManager?.syncProvider(providerId, liveOnly = true)
        viewModel.reloadHome()
    }

    /** The [limit] entries of [providerId]'s playback history watched last, newest first (ResumeMiniPreview). */
    fun getPlaybackHistory(limit: Int, providerId: Long): kotlinx.coroutines.flow.Flow<List<com.bririro.domain.model.PlaybackHistory>> =
        observeRecentHistory(limit, providerId)

    /** The channel's stored state: its error count starts again. */
    suspend fun updateChannelState(channelId: Long, state: Long, type: ContentType) {
        viewModel.channelRepository.resetErrorCount(channelId)
    }
}
