package com.bririro.app.ui.screens.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.settings.ContentSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import app.search.SearchFilterParams
import app.search.SearchFlowSelector
import kotlinx.coroutines.launch
import com.bririro.app.managers.ChannelStateStore
import app.recording.RecordingManager
import com.bririro.domain.repository.CategoryRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.ProviderRepository
import app.search.ChannelFilter
import app.search.SearchScopeMapper
import app.search.SearchUiState
import app.sync.ContentStore

/**
 * Holds the search screen state: query, filter, tab, selected channel, history suggestions and
 * category names, each exposed read-only.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    providerRepository: ProviderRepository,
    internal val providerSettings: ContentStore,
    internal val preferencesRepository: ContentSettingsRepository,
    private val parentalControlManager: ChannelStateStore,
    private val favoriteRepository: FavoriteRepository,
    internal val categoryRepository: CategoryRepository,
    private val recordingManager: RecordingManager
) : ViewModel() {

    /** The settings as the given search steps read them (their search history). */
    internal val preferences: ContentSettingsRepository get() = preferencesRepository
    /** The unlocked categories as the given search steps read them. */
    internal val parentalControl: ChannelStateStore get() = parentalControlManager

    private val query = MutableStateFlow("")
    @JvmField
    val queryState: MutableStateFlow<String> = query
    private val filter = MutableStateFlow(ChannelFilter.ALL)
    val filterState: MutableStateFlow<ChannelFilter> = filter
    private val tabIndex = MutableStateFlow(0)
    internal val selectedChannelId = MutableStateFlow<Long?>(null)
    /** The provider whose history is shown, as the given ProviderIdSyncCoroutine sets it. */
    @JvmField internal val selectedChannelIdState: MutableStateFlow<Long?> = selectedChannelId
    private val _results = MutableStateFlow<List<String>>(emptyList())
    val results: StateFlow<List<String>> = _results.asStateFlow()
    private val _suggestions = MutableStateFlow<List<String>>(emptyList())
    val suggestions: StateFlow<List<String>> = _suggestions.asStateFlow()

    /** The active provider's id (set by setProvider), as the given favourite toggle (LoadSearchResultsJob) reads it. */
    internal val providerId: StateFlow<Long?> get() = selectedChannelId
    /** The favourites' repository, as LoadSearchResultsJob marks or unmarks a result through it. */
    internal val favorites: FavoriteRepository get() = favoriteRepository

    /** The chosen tab's index, as the given collectors write it. */
    @JvmField internal val tabIndexState: MutableStateFlow<Int> = tabIndex

    /** The channels (ids) being recorded now and those with a recording scheduled: the channel results mark them. */
    @JvmField internal val resultsState = MutableStateFlow<Set<Long>>(emptySet())
    @JvmField internal val suggestionsState = MutableStateFlow<Set<Long>>(emptySet())

    /** The recordings, whose states the channel results show. */
    internal val recordings: RecordingManager get() = recordingManager

    val debouncedResults: StateFlow<Map<Long, Boolean>>

    val combinedResults: StateFlow<SearchUiState>

    init {
        // Favorites of whichever provider is currently active
        val favoriteIds = providerRepository.observeActiveProvider()
            .map { provider -> provider?.id }
            .flatMapLatest { providerId ->
                if (providerId == null) flowOf(emptySet<Long>())
                else favoriteRepository.observeFavoriteIds(providerId)
            }

        // The active provider's id is the provider whose history and selection the search keeps
        // (the given ProviderIdSyncCoroutine; none active clears it).
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            providerRepository.observeActiveProvider().collectLatest(app.search.ProviderIdSyncCoroutine(this@SearchViewModel, null) as suspend (com.bririro.domain.model.Provider?) -> Unit)
        }
        // History and category names are collected for the ViewModel's whole life, not only while
        // the UI subscribes.
        viewModelScope.launch {
            combine(filter, selectedChannelId) { selectedFilter, providerId -> SearchScopeMapper.toHistoryScope(selectedFilter) to providerId }
                .transformLatest { scopeAndProvider -> SearchFlowSelector(this@SearchViewModel, 1)(this, scopeAndProvider) }
                .collect { history ->
                    @Suppress("UNCHECKED_CAST")
                    _suggestions.value = history as List<String>
                }
        }
        viewModelScope.launch {
            categoryRepository.observeCategoryNames().collect { names ->
                _results.value = names
            }
        }

        // With no selected channel the map is empty; flatMapLatest drops the previous recording
        // subscription whenever the filter or channel changes.
        debouncedResults = combine(filter, selectedChannelId) { selectedFilter, channelId ->
            selectedFilter to channelId
        }.flatMapLatest { (selectedFilter, channelId) ->
            if (channelId == null) flowOf(emptyMap<Long, Boolean>())
            else recordingManager.observeRecordingStates(selectedFilter, channelId)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

        /**
         * What [providerId]'s repositories find for [query] under [filter] (the given SearchFlowSelector's search step),
         * filtered by the parental level and the categories unlocked with the PIN.
         */
        fun CategoryRepository.search(providerId: Long, query: String, filter: ChannelFilter) =
            combine(preferencesRepository.parentalControlLevel, parentalControlManager.observeUnlockedIds(providerId)) { level, unlocked -> level to unlocked }
                .transformLatest<Pair<Int?, Set<Long>>, Any?> { (level, unlocked) ->
                    SearchFlowSelector(this@SearchViewModel, 2)(this, SearchFilterParams(providerRepository.observeActiveProvider().first()?.takeIf { it.id == providerId }, query, filter, level ?: 0, unlocked))
                }.map { it as SearchUiState }

        // Only the query is debounced by 300 ms; a change of provider, filter, tab or favorites
        // recombines at once, using the last settled query.
        combinedResults = combine(
            providerRepository.observeActiveProvider(),
            query.debounce(300),
            filter,
            tabIndex,
            favoriteIds
        ) { activeProvider, debouncedQuery, selectedFilter, selectedTab, favorites ->
            SearchUiState(
                query = debouncedQuery,
                filter = selectedFilter,
                selectedTabIndex = selectedTab,
                activeProviderId = activeProvider?.id,
                favoriteIds = favorites,
                hasActiveProvider = activeProvider != null,
                queryLength = debouncedQuery.length,
            )
        }.flatMapLatest { state ->
            val providerId = state.activeProviderId
            val trimmed = state.query.trim()
            // Queries under two characters after trimming, or with no active provider, emit the
            // state unchanged, so results keep their default and no search runs.
            if (providerId == null || trimmed.length < 2) flowOf(state)
            else categoryRepository.search(providerId, trimmed, state.filter).map { found ->
                state.copy(results = found)
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SearchUiState())
    }

    fun search() {
        val q = query.value.trim()
        // Uses the same two-character minimum as combinedResults, so nothing shorter is written to
        // the search history.
        if (q.length < 2) return
        // The trimmed query replaces the typed one before it is stored
        query.value = q
        // Storing history is a suspend call, so it runs in viewModelScope and is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            preferencesRepository.recordSearch(q, SearchScopeMapper.toHistoryScope(filter.value), selectedChannelId.value, System.currentTimeMillis())
        }
    }

    fun setQuery(text: String) {
        query.value = text
    }

    fun setFilter(value: ChannelFilter) {
        filter.value = value
    }

    /** The provider whose history and results are shown. */
    fun setProvider(providerId: Long?) {
        selectedChannelId.value = providerId
    }

    fun checkParentalAccess(channelId: Long?) {
        // Returns without unlocking when no channel is selected; channelId is still
        // force-unwrapped below, so a null argument throws.
        val providerId = selectedChannelId.value ?: return
        parentalControlManager.unlock(providerId, channelId!!)
    }

    private companion object
}
