package app.sports.redzone

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.domain.model.Channel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Red Zone's channel load as the job RedZoneLoadEffect launches on the view model's scope: [loadRedZoneChannel]
 * hands the channel it finds to [onChannelSelected]. The continuation the compiled caller passes (null) is not used.
 */
class RedZoneChannelLoadJob(
    private val viewModel: RedZoneViewModel,
    private val onChannelSelected: (Channel) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadRedZoneChannel(onChannelSelected)
}
