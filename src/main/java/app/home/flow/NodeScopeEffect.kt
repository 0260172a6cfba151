package app.home.flow

import androidx.compose.runtime.DisposableEffectResult
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.update

/**
 * What the category name dialogs' effect leaves when they close (CategoryNameHandler's other
 * mode): kind 6 clears their errors, so a dialog opened again starts without the old one.
 */
class NodeScopeEffect(private val kind: Int, private val viewModel: HomeViewModel) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 6) viewModel.uiState.update { it.copy(addCategoryError = null, renameCategoryError = null) }
    }
}
