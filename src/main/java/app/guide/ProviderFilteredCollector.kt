package app.guide

import app.util.excluding
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.FlowCollector

private class ProviderFilteredCollector(
    val downstream: FlowCollector<List<Channel>>,
    val providerId: Long?,
    val excludedChannels: List<Channel>
) : FlowCollector<List<Channel>> {
    /**
     * A null providerId keeps every channel; otherwise only channels of that provider pass, then
     * excluded channels are removed.
     */
    override suspend fun emit(value: List<Channel>) {
        val providerFiltered = providerId?.let { id -> value.filter { it.providerId == id } } ?: value
        downstream.emit(providerFiltered.excluding(excludedChannels))
    }
}
