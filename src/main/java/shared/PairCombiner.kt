package shared

import com.bririro.domain.model.Channel
import kotlin.coroutines.Continuation

/**
 * A `combine` of two flows (HomeDataLoadLambda's). Kind 3: the channels with the adult-content setting, the channels
 * as the home lists them (adult ones left out unless shown), the list HomeFlowCollector2's recent kind takes.
 */
class PairCombiner(
    private val kind: Int,
    private val arity: Int,
    completion: Continuation<Any?>?,
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        val channels = first as List<Channel>
        return if (second as Boolean) channels else channels.filterNot { it.isAdult }
    }
}
