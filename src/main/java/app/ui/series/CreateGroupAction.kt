/*
 * Creates a series favorites group for the selected provider and, when a series is selected, adds
 * that series to the new group and uses the reloaded list as seriesList. Both outcomes are written
 * into uiState through compare-and-set retry loops, so the copy is rebuilt from the latest state
 * if another writer got there first.
 */
package app.ui.series

import app.ui.groups.addToGroupAndReload
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Result

class CreateGroupAction(
    val viewModel: SeriesViewModel,
    val groupName: String
) {
    suspend fun invoke() {
        // With no selected series id, nothing is created and the state is left as it is.
        val providerId = viewModel.selectedSeriesId ?: return
        val result = viewModel.favoritesRepository.createGroup(providerId, groupName, ContentType.SERIES)
        when (result) {
            is Result.Success -> {
                val selectedSeries = viewModel.uiState.value.selectedSeries
                // Without a selection the current list is kept, and the message leaves out any
                // series name.
                val targetSeries = if (selectedSeries == null) {
                    viewModel.uiState.value.seriesList
                } else {
                    addToGroupAndReload(
                        selectedSeries.providerId,
                        selectedSeries.id,
                        result.data.id,
                        ContentType.SERIES,
                        true,
                        viewModel.favoritesRepository
                    )
                }
                while (true) {
                    val current = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(current, current.copy(
                            seriesList = targetSeries,
                            message = if (selectedSeries != null) {
                                "Created group $groupName and added ${selectedSeries.name}"
                            } else {
                                "Created group $groupName"
                            }
                        ))
                    ) break
                }
            }
            is Result.Error -> {
                // On failure only the message changes; the list stays as it was.
                while (true) {
                    val current = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(current, current.copy(
                            message = result.message
                        ))
                    ) break
                }
            }
            // Loading changes nothing.
            Result.Loading -> Unit
        }
    }
}
