/*
 * Marks the home screen as loading, then combines seven category and preference flows into
 * category list states and collects them, paired with the display options and the All Channels
 * setting, into a CategoryStateCollector. Collection runs inside the try, so an exception from any
 * source flow or the collector ends it and shows a generic error instead.
 */
package app.home.flow

import com.bririro.app.R
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.update

class HomeRefreshLoader(private val viewModel: HomeViewModel, private val profileId: Long) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Cancellation is rethrown so that cancelling the caller stops collection rather than
        // being reported as an error; any other exception sets isLoading false with the generic
        // message.
        try {
            viewModel.uiState.update { it.copy(isLoading = true, errorText = null) }
            val preferences = viewModel.preferencesRepository
            // The transform's receiver is the flow collector, so a fresh CategoryListBuilder emits
            // straight into this flow each time any of the seven inputs changes.
            val categoryLists = combineTransform(
                viewModel.categoryRepository.getCategories(profileId),
                viewModel.favoriteRepository.getGroupCategories(profileId, ContentType.LIVE),
                preferences.defaultCategoryId,
                preferences.lastCategoryId(profileId),
                preferences.hiddenCategoryIds(profileId, ContentType.LIVE),
                preferences.categorySortMode(profileId, ContentType.LIVE),
                preferences.pinnedCategoryIds(profileId, ContentType.LIVE),
            ) { arguments -> CategoryListBuilder(viewModel)(this, arguments) }
            // categoryDisplayOptions: whether empty categories are left out and whether Recent is shown (CategoryDisplayOptions).
            // showAllChannelsCategory is combined here as well so that toggling it re-emits, even
            // though the builder reads it once per emission.
            combine(
                combine(categoryLists, preferences.categoryDisplayOptions) { categoryState, displayOptions -> categoryState to displayOptions },
                preferences.showAllChannelsCategory,
            ) { state, showAllChannels -> state to showAllChannels }
                .collect(CategoryStateCollector(viewModel, scope))
        } catch (exception: CancellationException) { throw exception } catch (exception: Exception) { viewModel.uiState.update { it.copy(isLoading = false, errorText = viewModel.context.getString(R.string.home_error_generic)) } }
    }
}
