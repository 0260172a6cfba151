/*
 * Routes each emission from a flow that HomeViewModel observes to one handler, chosen by the fixed
 * kind value. The handlers cover refresh triggers, preview player state, live-preview handoff
 * sessions, channel counts, category lists and the recent-items list. They write straight into the
 * view model's uiState and its mutable fields, such as the preview engine and the watchdog
 * markers. Category lists go through applyCategorySelection or a lighter reset branch, and both
 * can end in a selectCategory call on the view model.
 */
package app.home.flow

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.livepreview.LivePreviewHandoffSession
import app.livepreview.PlaybackSource
import app.playback.Media3PlayerEngine
import app.playback.PlayerState
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Collects one of the flows observed by [HomeViewModel]; [kind] selects which
 *  emissions this instance handles. */
class HomeFlowCollector2(
    val viewModel: HomeViewModel,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The secondary constructor always sets kind to 4, so an instance built this way sends every
     * emission to applyCategorySelection.
     */
    constructor(viewModel: HomeViewModel, scope: CoroutineScope) : this(viewModel, 4)

    /**
     * Every branch casts the value to the type its kind expects, so each kind must be paired with
     * the flow that emits that type.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.refresh()
            1 -> {
                val state = value as PlayerState
                val previewChannelId = viewModel.uiState.value.previewChannelId
                // With no preview channel, the watchdog fields are cleared and the loading flag is
                // left as it is.
                if (previewChannelId == null) {
                    viewModel.previewWatchdog = null
                    viewModel.previewWatchdogChannelId = null
                    return
                }
                val isLoadingNow = state == PlayerState.IDLE || state == PlayerState.BUFFERING
                // The loading flag is written only when it changes, so an unchanged state does not
                // trigger another uiState update.
                if (viewModel.uiState.value.isPreviewLoading != isLoadingNow) {
                    viewModel.uiState.update { it.copy(isPreviewLoading = isLoadingNow) }
                }
                // Branches on the declaration position of the player state.
                when (state.ordinal) {
                    // If the watchdog already marks this preview channel, the marker is cleared;
                    // otherwise a stall is tracked for the channel. Ordinal 1 and any ordinal
                    // above 3 take no action here.
                    0 -> {
                        if (viewModel.previewWatchdogChannelId == previewChannelId) {
                            viewModel.previewWatchdogChannelId = null
                        } else {
                            viewModel.trackPreviewStall(previewChannelId)
                        }
                    }
                    // This state clears both watchdog fields, which ends stall tracking for the
                    // preview.
                    2 -> {
                        viewModel.previewWatchdog = null
                        viewModel.previewWatchdogChannelId = null
                    }
                    3 -> {
                        viewModel.trackPreviewStall(previewChannelId)
                    }
                }
            }
            2 -> {
                // A null emission, or a session whose source is not HOME, is ignored.
                val session = value as LivePreviewHandoffSession? ?: return
                if (session.source != PlaybackSource.HOME) return
                val handoff = viewModel.livePreviewHandoff
                val pending = handoff.pendingSession.value
                // A pending session from HOME is cleared before the fullscreen check, so it is
                // dropped even when the method returns at the next step.
                if (pending != null && pending.source == PlaybackSource.HOME) {
                    handoff.pendingSession.value = null
                }
                // While fullscreen playback is active, the preview keeps its current state.
                if (viewModel.fullscreenPlayback.isActive) return
                val previewEngine = viewModel.previewEngine
                // With no preview engine, the fullscreen engine and channel are adopted as the
                // preview, if both exist.
                if (previewEngine == null) {
                    val currentEngine = viewModel.fullscreenPlayback.engine.value
                    val currentChannel = viewModel.fullscreenPlayback.channel.value
                    if (currentEngine != null && currentChannel != null) {
                        // Log real ownership transfer before adopting the engine.
                        Log.i(
                            "PlaybackOwner",
                            "fromOwner=fullscreen toOwner=watchtv_preview channel=${currentChannel.id} " +
                                "engineId=${currentEngine.hashCode()} adopted=true prepare=false release=false",
                        )
                        // Both engine ids log the same hashCode because one engine object moves
                        // between owners and is not copied.
                        Log.i(
                            "PlayerAdopt",
                            "direction=fullscreen_to_watchtv_preview channel=${currentChannel.id} " +
                                "fullscreenEngineId=${currentEngine.hashCode()} " +
                                "previewEngineId=${currentEngine.hashCode()} " +
                                "sameEngine=true adopted=true prepare=false release=false",
                        )
                        viewModel.previewEngine = currentEngine
                        viewModel.adoptedFromFullscreen = true
                        // The preview state shows the adopted engine as ready: loading is off and
                        // any earlier error is cleared.
                        viewModel.uiState.update {
                            it.copy(
                                previewChannelId = currentChannel.id,
                                previewEngine = currentEngine,
                                isPreviewLoading = false,
                                previewError = null,
                            )
                        }
                        // An engine that needs re-preparing is restarted through startPreview with
                        // the adopted channel; otherwise it is resumed only if it is not already
                        // playing.
                        if (HomeViewModel.requiresReprepare(currentEngine)) {
                            viewModel.startPreview(currentChannel, true)
                        } else {
                            val media3 = currentEngine as Media3PlayerEngine
                            if (!media3.status.isPlaying.value) {
                                media3.play()
                            }
                        }
                        // Reuse the existing session when it already belongs to this engine and channel.
                        val ownerToken = viewModel.livePreviewHandoff.currentSession
                        // A new session is built from the current one only when that session
                        // refers to this same engine instance and channel id.
                        if (ownerToken != null && ownerToken.engine === currentEngine &&
                            ownerToken.channelId == currentChannel.id
                        ) {
                            // The adopted session copies the owner's url, stream info and source,
                            // but is marked not live and stamped with the current time.
                            viewModel.livePreviewHandoff.adoptedSession = LivePreviewHandoffSession(
                                engine = currentEngine,
                                channelId = ownerToken.channelId,
                                url = ownerToken.url,
                                streamInfo = ownerToken.streamInfo,
                                live = false,
                                source = ownerToken.source,
                                claimedAtMs = System.currentTimeMillis(),
                            )
                        } else {
                            // Binding runs in a new viewModelScope coroutine, so emit returns
                            // without waiting for it.
                            viewModel.viewModelScope.launch {
                                viewModel.bindPreviewEngine(currentEngine, currentChannel)
                            }
                        }
                    } else {
                        Log.i(
                            "PlaybackOwner",
                            "fromOwner=fullscreen toOwner=watchtv_preview session=null adopted=false re-seeding",
                        )
                        // With nothing to adopt, the flag is reset and the preview stays empty.
                        viewModel.adoptedFromFullscreen = false
                    }
                    return
                }
                // When a preview engine already exists, only its mini-preview audio is enabled, in
                // a separate coroutine.
                viewModel.viewModelScope.launch {
                    viewModel.enableMiniPreviewAudio(previewEngine)
                }
            }
            3 -> {
                // Only non-null entries are counted: a list of 5 with 2 nulls gives 3.
                val channels = value as List<Channel?>
                viewModel.uiState.update { state ->
                    state.copy(availableChannelCount = channels.count { it != null })
                }
            }
            4 -> {
                val data = value as CategorySelectionContext
                applyCategorySelection(data)
            }
            // This branch stores the categories but resets the highlight and items, then selects
            // only when nothing is selected or the selection has disappeared.
            5 -> {
                val data = value as CategorySelectionContext
                val categories = data.categories
                viewModel.uiState.update { state ->
                    state.copy(
                        categories = categories,
                        highlightedCategory = null,
                        isLoading = false,
                        categoryItems = emptyList(),
                    )
                }
                val currentSelectedCategory = viewModel.uiState.value.selectedCategory
                if (currentSelectedCategory == null && categories.isNotEmpty()) {
                    // With no selection, the category with id -999 is chosen if present, else the
                    // first one; for [3, -999] it picks -999.
                    val favorites = categories.firstOrNull { it.id == -999L }
                    if (favorites != null) {
                        viewModel.selectCategory(favorites)
                    } else {
                        viewModel.selectCategory(categories.first())
                    }
                } else if (currentSelectedCategory != null) {
                    // An existing selection is kept if its id is still in the list; if the list is
                    // empty, nothing is selected and the stale selection stays.
                    if (categories.isEmpty() || categories.none { it.id == currentSelectedCategory.id }) {
                        val fallback = categories.firstOrNull { it.id == -999L }
                        if (fallback != null) {
                            viewModel.selectCategory(fallback)
                        } else if (categories.isNotEmpty()) {
                            viewModel.selectCategory(categories.first())
                        }
                    }
                }
            }
            else -> {
                // The list size is copied onto the category with id -998 in a second update, so
                // the recent items and that count are written as two separate uiState changes.
                val channels = value as List<Channel>
                viewModel.uiState.update { state ->
                    state.copy(recentItems = channels)
                }
                val recentCount = channels.size
                viewModel.uiState.update { state ->
                    state.copy(
                        categories = state.categories.map { cat ->
                            if (cat.id == -998L) cat.copy(count = recentCount) else cat
                        },
                    )
                }
            }
        }
    }

    /**
     * Stores the loaded categories and picks the category to select: a pending
     * request first, then the current selection; without a selection the category
     * of the current or most recently watched live channel, a "National Feeds"
     * category, the last visited category or the first regular category.
     */
    suspend fun applyCategorySelection(data: CategorySelectionContext) {
        // The highlighted category resolves by id but never to the category with id -998.
        val categories = data.categories
        val pendingCategoryId = viewModel.pendingCategoryId.value
        val highlightedCategory = data.highlightedCategoryId?.let { id ->
            categories.firstOrNull { it.id == id && it.id != -998L }
        }
        viewModel.uiState.update {
            it.copy(
                categories = categories,
                highlightedCategory = highlightedCategory,
                isLoading = false,
                categoryItems = data.categoryItems,
            )
        }
        val currentSelection = viewModel.uiState.value.selectedCategory
        val pendingCategory = pendingCategoryId?.let { id ->
            categories.firstOrNull { it.id == id }
        }
        // A pending category wins only if it differs from the current selection; if it equals the
        // selection, pendingCategoryId stays set and processing continues.
        if (pendingCategory != null && (currentSelection == null || currentSelection.id != pendingCategory.id)) {
            viewModel.pendingCategoryId.value = null
            viewModel.selectCategory(pendingCategory)
            return
        }
        // If nothing is selected and the list is empty, the method returns without selecting
        // anything.
        if (currentSelection != null || categories.isEmpty()) {
            if (currentSelection != null) {
                val refreshedSelection = categories.firstOrNull { it.id == currentSelection.id }
                // A selection still present is swapped for its new instance only when the two are
                // unequal, without calling selectCategory again.
                if (refreshedSelection != null) {
                    if (refreshedSelection != currentSelection) {
                        viewModel.uiState.update { state ->
                            state.copy(selectedCategory = refreshedSelection)
                        }
                    }
                    return
                }
                // A selection that has disappeared falls back to the last visited category, then
                // the first category whose id is not -999, then -999 itself.
                val lastVisited = data.lastVisitedCategoryId?.let { id ->
                    categories.firstOrNull { it.id == id }
                }
                val favorites = categories.firstOrNull { it.id == -999L }
                if (lastVisited != null) {
                    viewModel.selectCategory(lastVisited)
                    return
                }
                val firstReal = categories.firstOrNull { it.id != -999L }
                if (firstReal != null) {
                    viewModel.selectCategory(firstReal)
                    return
                }
                if (favorites != null) {
                    viewModel.selectCategory(favorites)
                    return
                }
                if (categories.isNotEmpty()) {
                    viewModel.selectCategory(categories.first())
                }
            }
            return
        }
        val lastVisited = data.lastVisitedCategoryId?.let { id ->
            categories.firstOrNull { it.id == id }
        }
        val favorites = categories.firstOrNull { it.id == -999L }
        val providerId = viewModel.uiState.value.provider?.id
        val currentChannel = viewModel.fullscreenPlayback.channel.value
        // The match uses the categoryId property of the categories, not their id, because channels
        // store that value.
        var watchedCategory = currentChannel?.categoryId?.let { id ->
            categories.firstOrNull { it.categoryId == id }
        }
        if (watchedCategory == null && providerId != null) {
            // Fall back to the category of the most recently watched live channel.
            watchedCategory = runCatching {
                // Up to 12 history entries for the provider are read from the first emission and
                // filtered to live content; only the channel of the first remaining entry is used.
                val liveHistory = viewModel.playbackHistoryRepository.getRecentHistory(12, providerId).first()
                    .filter { it.contentType == ContentType.LIVE }
                if (liveHistory.isEmpty()) {
                    null
                } else {
                    val channels = viewModel.channelRepository
                        .getChannelsByIds(liveHistory.map { it.contentId })
                        .first()
                    val lastChannel = channels.firstOrNull { it.id == liveHistory.first().contentId }
                    lastChannel?.categoryId?.let { id ->
                        categories.firstOrNull { it.categoryId == id }
                    }
                }
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        }
        val nationalFeeds = categories.firstOrNull {
            it.name.equals("NATIONAL FEEDS", ignoreCase = true) ||
                it.name.equals("National Feeds", ignoreCase = true)
        }
        // Without a selection, the order is watched category, then the national feeds category by
        // name, then the last visited category.
        if (watchedCategory != null) {
            viewModel.selectCategory(watchedCategory)
        } else if (nationalFeeds != null) {
            viewModel.selectCategory(nationalFeeds)
        } else if (lastVisited != null) {
            viewModel.selectCategory(lastVisited)
        } else {
            // The first category whose id is neither -999 nor -1000000 is preferred over the -999
            // one.
            val firstRegular = categories.firstOrNull {
                it.id != -999L && it.id != -1000000L
            }
            if (firstRegular != null) {
                viewModel.selectCategory(firstRegular)
                return
            }
            if (favorites != null) {
                viewModel.selectCategory(favorites)
            } else {
                // The list cannot be empty here, because the empty case returned earlier, so
                // first() has an element to return.
                viewModel.selectCategory(categories.first())
            }
        }
    }
}
