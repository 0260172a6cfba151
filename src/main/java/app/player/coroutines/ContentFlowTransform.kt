package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * CombinedStateJob's steps (transformLatest): kind 10 takes the channel asked for by id to its content entries (as
 * the job's other branch reads them for the playing channel: PlayerContentRepository.observeContent(12, id)); kinds 9
 * and 11 pass each value on as it comes (the file tells no other step for them).
 */
class ContentFlowTransform(
    private val kind: Int,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val viewModel: PlayerViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            10 -> {
                val channel = value as Channel?
                if (channel == null) collector.emit(emptyList<Any?>())
                else collector.emitAll(viewModel.contentRepository.observeContent(12, channel.id))
            }
            else -> collector.emit(value)
        }
    }
}

/** CombinedStateJob's pairing step (arity 3, kind 1: the value with the flag): the guide's MultiCaseSuspendLambda. */
internal typealias StateCombineTransform = app.guide.MultiCaseSuspendLambda
