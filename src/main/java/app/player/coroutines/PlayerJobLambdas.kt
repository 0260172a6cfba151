package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The given playerTimeoutJob as the block PlayerUtils2.primaryJob launches. */
class PlayerTimeoutJob(private val model: PlayerViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.playerTimeoutJob()
}

/** The given overlayTimeoutJob as the block PlayerUtils2.secondaryJob launches. */
class OverlayTimeoutJob(private val model: PlayerViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.overlayTimeoutJob()
}

/** The given playerFlowCollectJob as the block PlayerUtils2.restartPlaybackJob launches. */
class PlayerFlowCollectJob(private val model: PlayerViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.playerFlowCollectJob()
}

/**
 * The step PlayerFlowCollectJob runs on each value of the player flow, told by [kind]: 2 waits [STEADY_PLAYBACK_MS]
 * once the picture plays (a newer value cancels the wait, as collectLatest does).
 */
class PlayerFlowAction(private val kind: Int, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind == 2 && value == true) delay(STEADY_PLAYBACK_MS)
    }

    companion object {
        const val STEADY_PLAYBACK_MS = 10_000L
    }
}

/** A live channel as VariantSyncJob records it: its id and its selected variant's (0 when none is chosen). */
class ResolvedChannel(val id: Long, val selectedVariantId: Long)

/** The channel playing, as VariantSyncJob reads it. */
val PlayerViewModel.channel: kotlinx.coroutines.flow.StateFlow<com.bririro.domain.model.Channel?> get() = currentChannel
