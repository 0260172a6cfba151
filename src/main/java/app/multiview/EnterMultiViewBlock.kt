package app.multiview

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** enterMultiView as the block RefreshIfEmptyCoroutine launches in the view model's scope. */
internal class EnterMultiView(
    private val viewModel: DynamicMultiViewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.enterMultiView()
}
