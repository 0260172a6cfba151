/*
 * Searches a provider's streams for a query text through the owner's epgRepository viewed as a
 * StreamSearchDao, returning whatever that search returns.
 */
package app.sync

import app.library.browse.StreamSearchDao
import com.bririro.domain.model.Provider

internal class ProviderStreamQuery(
    private val owner: ChannelSyncService,
    private val provider: Provider,
    private val query: String,
    private val callback: (Any?) -> Any?
) {
    suspend operator fun invoke(): Any? {
        return (owner.epgRepository as StreamSearchDao).searchStreams(
            provider.id,
            query,
            ProviderSearchCallback(owner, provider.id, callback)
        )
    }
}
