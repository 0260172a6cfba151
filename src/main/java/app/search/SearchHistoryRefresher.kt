package app.search

import com.bririro.app.ui.screens.search.SearchViewModel

class SearchHistoryRefresher(val viewModel: SearchViewModel) {
    suspend operator fun invoke() {
        // Clears history only for the current filter's scope and the selected channel id, which
        // may be null.
        viewModel.preferences
            .clearSearchHistory(
                SearchScopeMapper.toHistoryScope(viewModel.filterState.value as ChannelFilter),
                viewModel.selectedChannelIdState.value as Long?
            )
    }
}
