package app.search

import com.bririro.domain.model.SearchHistoryScope

/** The search history kept for this search tab (the form app/browse/filter/FlowSuspendContinuation calls). */
fun ChannelFilter.toSearchHistoryScope(): SearchHistoryScope = SearchScopeMapper.toHistoryScope(this)
