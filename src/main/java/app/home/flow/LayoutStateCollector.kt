package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlin.coroutines.Continuation

/**
 * HomeRefreshLambda's pass: on a refresh request (or a change of the channel layout's slices) the home loads its
 * active source again (HomeViewModel.reloadHome: categories, channels, the last category watched).
 */
class LayoutStateCollector(
    completion: Continuation<*>?,
    private val viewModel: HomeViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = viewModel.reloadHome()
}
