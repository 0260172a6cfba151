package app.search

import com.bririro.domain.model.SearchHistoryScope

/** The search history kept for each search tab. */
object SearchScopeMapper {
    fun toHistoryScope(filter: ChannelFilter): SearchHistoryScope = when (filter) {
        ChannelFilter.ALL -> SearchHistoryScope.GLOBAL
        ChannelFilter.LIVE -> SearchHistoryScope.LIVE
        ChannelFilter.MOVIES -> SearchHistoryScope.MOVIES
        ChannelFilter.SERIES -> SearchHistoryScope.SERIES
    }
}
