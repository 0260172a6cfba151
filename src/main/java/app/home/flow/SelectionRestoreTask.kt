package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block HomeStateLoader launches once the home's channels are merged: the last live channel
 * [providerId] watched (else the first of [channels]) plays again, through the given restoreLastChannel; while
 * it runs, [HomeViewModel.isRestoringSelection] keeps a second restore from starting.
 */
class SelectionRestoreTask(
    private val channels: List<Channel>,
    private val viewModel: HomeViewModel,
    private val providerId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isRestoringSelection = true
        try {
            restoreLastChannel(channels, viewModel, providerId)
        } finally {
            viewModel.isRestoringSelection = false
        }
    }
}
