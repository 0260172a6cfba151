/*
 * Handles a submitted group name by trimming it and checking it with findNameConflict. If there is
 * a conflict, the error goes into uiState. Otherwise the write is launched on viewModelScope. Kind
 * 0 creates a new group and passes null as the excluded id. Any other kind renames the selected
 * category, excluding its own id so an unchanged name isn't flagged.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SeriesNameSubmitHandler(
    private val viewModel: SeriesViewModel,
    private val kind: Int
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        when (kind) {
            0 -> {
                // The same trimmed name is checked and stored, so padded input can't slip past the
                // conflict check.
                name.trim().toString().also { normalizedName ->
                    viewModel.findNameConflict(null, normalizedName)?.let { error ->
                        viewModel.uiState.update { it.copy(createGroupError = error) }
                    } ?: viewModel.viewModelScope.launch {
                        viewModel.createGroup(normalizedName)
                    }
                }
            }
        else -> {
            // With no category selected, the submit is ignored and no error is set.
            val category = (viewModel.uiState.value.selectedCategory ?: return)
                name.trim().toString().also { normalizedName ->
                    viewModel.findNameConflict(category.id, normalizedName)?.let { error ->
                        viewModel.uiState.update { it.copy(renameGroupError = error) }
                    } ?: viewModel.viewModelScope.launch {
                        viewModel.renameCategory(category, normalizedName)
                    }
                }
            }
        }
    }
}
