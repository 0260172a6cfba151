/*
 * Refreshes the playlists listed in the settings UI state one by one and publishes progress into a
 * shared MutableStateFlow. Each provider is synced through SyncManager, and its outcome goes into
 * a refreshed or failed list. Post-sync maintenance runs only if at least one sync succeeded, then
 * a summary message is written. A finally block clears the refreshing flag and progress fields on
 * success, failure or cancellation.
 */
package app.ui.settings

import app.command.ErrorSyncResult
import app.command.SuccessSyncResult
import app.sync.SyncManager
import app.command.SyncProviderCommand
import app.command.SyncResult
import app.library.browse.SyncMetadataRepository
import app.player.SyncController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

/**
 * Sequentially refreshes every stored playlist.
 *
 * Each playlist's sync runs through the per-provider [SyncManager.sync] with a progress
 * callback, and a failure on one playlist does not abort the rest of the batch. Once all
 * syncs complete, post-sync maintenance is launched in the background via [SyncController].
 */
class RefreshAllPlaylists(
    private val providerRepository: SyncMetadataRepository,
    private val syncManager: SyncManager,
    private val syncController: SyncController,
    private val state: MutableStateFlow<SettingsUiState>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form SettingsActionInvoker's kind 8 launches it in: the settings' provider part, no continuation. */
    constructor(owner: CombinedSourceViewModel, continuation: kotlin.coroutines.Continuation<*>?) :
        this(owner.syncManager.syncMetadataRepository, owner.syncManager, owner.tvInputChannelSyncManager, owner._uiState)

    /**
     * Satisfies the suspend function type so the object can be handed straight to a coroutine
     * launcher; the scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The list is read once at the start, so providers added or removed during the batch do
        // not change which ones are synced or the count in the summary.
        val providers = state.value.providers
        // An empty list returns here before refreshing is set, so the try/finally below never
        // runs.
        if (providers.isEmpty()) {
            state.update { it.copy(statusMessage = "No playlists to refresh") }
            return
        }

        state.update {
            it.copy(
                refreshing = true,
                syncProgressMessage = "Preparing sync...",
                currentProvider = null,
            )
        }

        val refreshed = mutableListOf<String>()
        val failed = mutableListOf<String>()
        var totalChannels = 0

        try {
            providers.forEach { provider ->
                val playlistName = provider.name
                state.update {
                    it.copy(
                        syncProgressMessage = "Refreshing $playlistName...",
                        currentProvider = playlistName,
                    )
                }
                // A sync that throws is recorded as a failed result; cancellation still propagates.
                val result: SyncResult = try {
                    syncManager.sync(
                        SyncProviderCommand(providerId = provider.id, force = true),
                    ) { percent, message ->
                        state.update {
                            // Each progress report goes into both syncProgressMessage and
                            // statusMessage and sets currentProvider again for the playlist in
                            // progress.
                            it.copy(
                                currentProvider = playlistName,
                                syncProgressPercent = percent,
                                syncProgressMessage = message,
                                statusMessage = message,
                            )
                        }
                    }
                } catch (cancellation: CancellationException) {
                    // Rethrown before the general catch so that cancelling the coroutine stops the
                    // whole batch instead of being recorded as one failed playlist.
                    throw cancellation
                } catch (error: Exception) {
                    ErrorSyncResult(error.message ?: "Unknown error", error)
                }
                when (result) {
                    is ErrorSyncResult -> {
                        failed.add("$playlistName (${result.message})")
                    }
                    is SuccessSyncResult -> {
                        refreshed.add(playlistName)
                        val metadata = providerRepository.getSyncMetadata(provider.id)
                        // Only successful playlists add to the channel total, using their stored
                        // live count; a missing metadata record counts as zero.
                        totalChannels += metadata?.liveCount ?: 0
                    }
                }
            }

            if (refreshed.isNotEmpty()) {
                syncController.triggerPostSyncMaintenance()
            }

            // With three playlists where two succeed and one fails, the message is "Refreshed 2 of
            // 3 playlists — failed: Name (message)".
            val summary = when {
                failed.isEmpty() && refreshed.size == 1 ->
                    "Refreshed ${refreshed.single()} — $totalChannels channels"
                failed.isEmpty() ->
                    "Refreshed ${refreshed.size} playlists — $totalChannels channels"
                refreshed.isEmpty() ->
                    "Refresh failed: ${failed.joinToString()}"
                else ->
                    "Refreshed ${refreshed.size} of ${providers.size} playlists — " +
                        "failed: ${failed.joinToString()}"
            }
            state.update { it.copy(statusMessage = summary) }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            // Reached by errors outside the per-playlist catch, such as the metadata lookup or the
            // maintenance trigger; no further playlists are synced after such an error.
            state.update { it.copy(statusMessage = "Refresh failed: ${error.message}") }
        } finally {
            // Runs on every exit once refreshing was set, including cancellation; statusMessage is
            // left alone so the summary stays visible.
            state.update {
                it.copy(
                    refreshing = false,
                    syncProgressMessage = null,
                    currentProvider = null,
                )
            }
        }
    }
}
