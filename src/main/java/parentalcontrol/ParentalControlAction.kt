/*
 * Click handler bound to the content type held in typeState. Kind 0 loads that type's categories
 * once, keeps those passing CaseDispatcher, hides their ids through the preferences repository and
 * posts a confirmation message. Any other kind launches ColumnKt for the type.
 */
package parentalcontrol

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ParentalControlAction(
    private val kind: Int,
    private val viewModel: ParentalControlGroupViewModel,
    private val typeState: MutableState<ContentType?>
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> {
            // Hides every category of the selected content type.
            val contentType = typeState.value!!
            viewModel.viewModelScope.launch {
                // first() takes one snapshot of the flow, so the coroutine stops collecting after
                // this read.
                val names = viewModel.categoryRepository.getCategories(viewModel.providerId, contentType)
                    .first()
                    .filter(CaseDispatcher(16, contentType))
                    .map(CategoryIdProperty)
                    .toSet()
                viewModel.preferencesRepository.hideCategories(viewModel.providerId, contentType, names)
                viewModel.pendingPin.setMessage("${contentType.displayLabel()} categories hidden.")
            }
            // The trailing Unit makes this branch evaluate to Unit, matching the () -> Unit
            // override.
            Unit
        }
        else -> {
            // The !! throws if no content type is selected.
            val contentType = typeState.value!!
            viewModel.viewModelScope.launch { ColumnKt(viewModel, contentType) }
            Unit
        }
    }
}
