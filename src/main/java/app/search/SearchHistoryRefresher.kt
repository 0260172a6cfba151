/*
 * Clears saved search history for the scope mapped from the current ChannelFilter and for the
 * selected channel id, both read at the moment of invocation. It can run as a coroutine block,
 * which ignores its scope, or be called directly. A non-ChannelFilter filter state throws.
 */
package app.search

import com.bririro.app.ui.screens.search.SearchViewModel

class SearchHistoryRefresher(val viewModel: SearchViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the given PlayerActionFunction (kind 15) launches it in. */
    constructor(viewModel: SearchViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.preferences
            .clearSearchHistory(
                SearchScopeMapper.toHistoryScope(viewModel.filterState.value as ChannelFilter),
                viewModel.selectedChannelIdState.value as Long?
            )
    }
}
