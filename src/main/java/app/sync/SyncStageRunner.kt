/*
 * Sends a section retry to the ChannelSyncService run method that matches the chosen stage, and
 * passes the provider and callback through unchanged.
 */
package app.sync

import com.bririro.domain.model.Provider

internal class SyncStageRunner(
    private val syncStage: ProviderStatusRepository,
    private val manager: ChannelSyncService,
    private val provider: Provider,
    private val block: suspend (Provider) -> Unit,
) {
    suspend fun run() {
        // Each stage calls the run method of the same position, so PlaylistThird calls runThird.
        when (syncStage) {
            ProviderStatusRepository.PlaylistFirst -> manager.runFirst(provider, block)
            ProviderStatusRepository.PlaylistSecond -> manager.runSecond(provider, block)
            ProviderStatusRepository.PlaylistThird -> manager.runThird(provider, block)
            ProviderStatusRepository.PlaylistFourth -> manager.runFourth(provider, block)
        }
    }
}
