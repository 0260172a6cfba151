/*
 * Deletes the provider's programs through the program DAO, keyed by provider id.
 */
package app.sync

import com.bririro.domain.model.Provider

internal suspend fun ChannelSyncService.executePurge(provider: Provider) {
    programDao.deleteByProvider(provider.id)
}
