package app.multiview

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Collects the program flow for the given ids and hands each emission to the view model. */
internal suspend fun DynamicMultiViewViewModel.observeEpg(channelId: Long, ids: List<Long>) {
    // Suspends for as long as the flow emits and returns only when it completes.
    epgRepository.observePrograms(channelId, ids).collect { programs ->
        updateNowPlaying(programs)
    }
}

/**
 * The EPG load the given ViewModelCollector launches for a new channel list: each listed channel whose guide id is
 * among [channelIds] has its programmes followed through [observeEpg] (all of them: no programme ids), so the tiles'
 * titles follow the guide. [sessionId] is the provider the list came from.
 */
class EpgCoroutine(
    private val viewModel: DynamicMultiViewViewModel,
    @Suppress("unused") private val sessionId: Long,
    private val channelIds: List<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.epgCache.value.filter { it.epgChannelId in channelIds }.distinctBy { it.id }.forEach { channel ->
            scope.launch { viewModel.observeEpg(channel.id, emptyList()) }
        }
    }
}
