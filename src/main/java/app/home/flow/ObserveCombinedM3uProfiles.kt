package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Follows the combined M3U sources and hands every new list to the view model.
 */
internal suspend fun HomeViewModel.observeCombinedM3uProfiles() {
    // collectLatest cancels handling of an older source list once a newer one arrives.
    combinedM3uRepository.getCombinedSources().collectLatest { sources ->
        onCombinedSourcesChanged(sources)
    }
}
