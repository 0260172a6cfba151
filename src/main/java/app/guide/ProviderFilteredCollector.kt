package app.guide

import app.util.excluding
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.FlowCollector

class ProviderFilteredCollector(
    val downstream: FlowCollector<List<Channel>>,
    val providerId: Long?,
    val excludedChannels: List<Channel>
) : FlowCollector<List<Channel>> {
    /** As the guide's merged flows build it: [kind] is the flow it serves (each filters alike). */
    constructor(downstream: FlowCollector<List<Channel>>, providerId: Long?, excludedChannels: List<Channel>, kind: Int) : this(downstream, providerId, excludedChannels)

    /**
     * A null providerId keeps every channel; otherwise only channels of that provider pass, then
     * excluded channels are removed.
     */
    override suspend fun emit(value: List<Channel>) {
        val providerFiltered = providerId?.let { id -> value.filter { it.providerId == id } } ?: value
        downstream.emit(providerFiltered.excluding(excludedChannels))
    }
}
