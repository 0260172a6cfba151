package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens [category] once its PIN was given (PinCheckLambda): its channels are shown, unless the
 * active provider is no longer [providerId].
 */
class CategoryLoadLambda(
    private val providerId: Long,
    completion: Continuation<*>?,
    private val viewModel: HomeViewModel,
    private val category: Category,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.uiState.value.provider?.id == providerId) viewModel.selectCategory(category)
    }
}
