/*
 * Picks the enabled categories in a fixed order and either syncs them for the playlist or, when
 * none are enabled, sets an error message on the repository's UI state.
 */
package app.ui.settings

import com.bririro.app.R
import kotlinx.coroutines.flow.update

private class CategoryFilterJob(
    private val repository: ProviderSyncJob,
    private val playlistId: Long,
    private val enabledCategories: Set<StateFlowWrapper>,
) {
    suspend fun run() {
        // Filtering this fixed list keeps the order TV, movies, series, EPG; for example, the set
        // {SERIES, TV} gives [TV, SERIES].
        val selected = listOf(StateFlowWrapper.TV, StateFlowWrapper.MOVIES, StateFlowWrapper.SERIES, StateFlowWrapper.EPG)
            .filter { it in enabledCategories }

        // At least one category has to stay selected.
        if (selected.isEmpty()) {
            repository.uiState.update {
                it.copy(errorMessage = repository.appContext.getString(R.string.settings_category_filter_at_least_one))
            }
        } else {
            repository.syncCategories(playlistId, selected)
        }
    }
}
