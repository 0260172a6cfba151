/*
 * Records a query in search history under the scope mapped from the current ChannelFilter and the
 * selected channel id, stamped with wall-clock milliseconds.
 */
package app.search

import com.bririro.app.ui.screens.search.SearchViewModel

class SearchHistorySaver(
    val viewModel: SearchViewModel,
    val query: String,
) {
    suspend operator fun invoke() {
        viewModel.preferences.recordSearch(
            query,
            SearchScopeMapper.toHistoryScope(viewModel.filterState.value as ChannelFilter),
            viewModel.selectedChannelIdState.value as Long?,
            System.currentTimeMillis()
        )
    }
}
