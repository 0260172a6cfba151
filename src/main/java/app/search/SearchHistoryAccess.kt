package app.search

import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.search.SearchViewModel
import kotlinx.coroutines.flow.map

/** The search's settings (its history per scope) under the name the history pieces read. */
internal val SearchViewModel.preferences: ContentSettingsRepository get() = preferencesRepository

/**
 * The search tab stored with the search's settings (SEARCH_SCOPE, a tab's name), as its index among the tabs (0: All, also
 * when none is stored): the number SearchRefreshJob hands to the tab's state.
 */
internal val ContentSettingsRepository.searchHistoryDao: kotlinx.coroutines.flow.Flow<Int>
    get() = searchScope.map { scope -> ChannelFilter.entries.indexOfFirst { it.name == scope }.coerceAtLeast(0) }
