package app.sync

import com.bririro.data.local.entity.ChannelEntity

/** Hands a provider's stream search results (ProviderStreamQuery's search) on to the caller's callback. */
class ProviderSearchCallback(
    val owner: ChannelSyncService,
    val providerId: Long,
    private val callback: (Any?) -> Any?,
) : (List<ChannelEntity>) -> Any? {
    override fun invoke(results: List<ChannelEntity>): Any? = callback(results.filter { it.providerId == providerId })
}
