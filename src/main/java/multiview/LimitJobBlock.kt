package multiview

import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The job AssignChannelAction launches after a refused assignment: the limit message goes after a while (clearStatusDelay). */
internal class LimitJobBlock(
    private val viewModel: MultiViewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.clearStatusDelay(viewModel)
}
