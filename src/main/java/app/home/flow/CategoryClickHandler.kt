/*
 * Handles a click on a category. When the category is virtual and its id is neither -999 nor -998,
 * it launches a block in the view model's coroutine scope. Mode 0 launches AddChannelToCategory
 * and any other mode launches ScanStep, both given the stored channel.
 */
package app.home.flow

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import kotlinx.coroutines.launch

class CategoryClickHandler(
    private val mode: Int,
    private val viewModel: HomeViewModel,
    private val channel: Channel
) : (Category) -> Unit {
    override fun invoke(category: Category) {
        // Both branches apply the same filter, so a non-virtual or excluded category does nothing
        // in any mode.
        when (mode) {
            0 -> {
                // Only user-created virtual groups; the two built-in ids are excluded
                if (category.isVirtual && !listOf(-999L, -998L).contains(category.id)) {
                    // Work launched in viewModelScope is cancelled when the view model is cleared,
                    // not when the caller goes away.
                    viewModel.viewModelScope.launch(
                        block = AddChannelToCategory(category = category, viewModel = viewModel, channel = channel, scanStep = null)
                    )
                }
            }
            else -> {
                if (category.isVirtual && !listOf(-999L, -998L).contains(category.id)) {
                    viewModel.viewModelScope.launch(
                        block = ScanStep(category = category, viewModel = viewModel, channel = channel, scanStep = null)
                    )
                }
            }
        }
    }
}
