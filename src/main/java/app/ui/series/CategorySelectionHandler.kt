/*
 * Turns a category pick into a coroutine on the view model's scope, passing the fixed series and
 * the chosen category. Kind 0 calls onSupersedingCategorySelected, and any other kind calls
 * onSupersedingCategorySelectedInternal.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Series
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CategorySelectionHandler(
    private val viewModel: SeriesViewModel,
    private val series: Series,
    private val kind: Int
) : Function1<Category, Unit> {
    override fun invoke(group: Category) {
        when (kind) {
            0 -> {
                // This returns at once, and the work runs later in viewModelScope, so it is
                // cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.onSupersedingCategorySelected(series, group) }
            }
        else -> viewModel.viewModelScope.launch { viewModel.onSupersedingCategorySelectedInternal(series, group) }
        }
    }
}
