package app.multiview

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The EPG load the given ViewModelCollector launches for a new channel list: the cached programmes of
 * [channelIds] for the session's provider become the programmes map and the tiles' titles.
 */
class EpgCoroutine(
    private val viewModel: DynamicMultiViewViewModel,
    private val sessionId: Long,
    private val channelIds: List<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.epgRepository.getCachedPrograms(sessionId, channelIds, System.currentTimeMillis()).collect { programs ->
            viewModel.epgProgramsByChannel.updateValue(programs)
            viewModel.applyEpgTitles(programs)
        }
    }
}
