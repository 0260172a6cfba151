/*
 * Syncs a provider kind by kind and reports progress, the syncing provider's name and a final
 * summary through the shared uiState flow. startSync launches either a full pass through
 * syncChannels or an incremental provider sync. The secondary constructor together with invoke
 * lets the same class act as a coroutine block for a preset provider and set of kinds.
 * syncChannels always clears the syncing fields on exit, whether it finishes, fails or is
 * cancelled.
 */
package app.ui.settings

import android.app.Application
import app.player.SyncController
import app.sync.ChannelSyncService
import app.sync.SyncTarget
import com.bririro.app.R
import com.bririro.domain.model.Result
import app.sync.SyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

class ProviderSyncJob(internal val appContext: Application, private val syncManager: ChannelSyncService, private val tvInputChannelSyncManager: SyncController, internal val uiState: MutableStateFlow<SettingsUiState>, private val stateUpdater: SettingsActions) : suspend (CoroutineScope) -> Unit {
    /**
     * A sync of [providerId] started in [scope] (CategoryRefreshJob): FULL runs every kind in turn as [syncChannels]
     * does, QUICK fetches only what changed since the provider's last sync.
     */
    fun startSync(scope: CoroutineScope, providerId: Long, mode: SyncMode): Job = scope.launch {
        when (mode) {
            SyncMode.FULL -> syncChannels(providerId, ChannelSyncEntry.entries)
            // The incremental path casts syncManager to SyncManager, so it needs that concrete
            // type; any other ChannelSyncService throws ClassCastException here.
            SyncMode.INCREMENTAL -> (syncManager as SyncManager).syncProvider(providerId, force = false)
        }
    }

    suspend fun syncChannels(id: Long, types: List<ProviderSettingsKey>) {
        // This is null when id is not among the listed providers, and the progress fields then
        // carry no name.
        val providerName = uiState.value.providers.find { it.id == id }?.name
        uiState.update { it.copy(isSyncing = true, syncProgress = appContext.getString(R.string.queued_loading), syncingProviderName = providerName) }
        val errors = mutableListOf<String>()
        val successTypes = mutableListOf<String>()
        try {
            types.forEach { syncType ->
                // The first two keys have no sync target and are skipped
                val targetType = when (syncType.ordinal) {
                    // The mapping follows the keys' declaration order, so reordering the enum
                    // changes which target each key syncs. An ordinal above 5 throws, and the
                    // generic catch turns that into a "Sync failed" summary.
                    0, 1 -> null
                    2 -> SyncTarget.LIVE
                    3 -> SyncTarget.MOVIES
                    4 -> SyncTarget.SERIES
                    5 -> SyncTarget.EPG
                    else -> throw NoWhenBranchMatchedException()
                } ?: return@forEach
                uiState.update { it.copy(syncProgress = appContext.getString(R.string.provider_settings_syncing_category, syncType.displayName(appContext)), syncingProviderName = providerName) }
                // Kinds are synced one after another. A Result.Error is recorded with its message
                // and any other result counts as a success, so one failing kind does not stop the
                // rest.
                val result = syncManager.syncProvider(id, targetType, ProgressUpdater(this, providerName, 0))
                if (result is Result.Error) {
                    errors.add("${syncType.displayName(appContext)}: ${result.message}")
                } else {
                    successTypes.add(syncType.displayName(appContext))
                }
            }
            // This compares display names with string resources, so TV input channels are
            // refreshed only when a successful kind's displayName matches the channels or EPG
            // string.
            if (successTypes.any { it == appContext.getString(R.string.sync_type_channels) || it == appContext.getString(R.string.sync_type_epg) }) {
                tvInputChannelSyncManager.refreshChannels()
            }
            // The empty-error test comes first, so a run that synced no kind still reports
            // all-success with an empty list; one success and one error give the partial form with
            // both lists.
            val summary = when {
                errors.isEmpty() -> appContext.getString(R.string.provider_settings_sync_all_success, successTypes.joinToString())
                successTypes.isEmpty() -> appContext.getString(R.string.provider_settings_sync_all_failed, errors.joinToString())
                else -> appContext.getString(R.string.provider_settings_sync_partial, successTypes.joinToString(), errors.joinToString())
            }
            uiState.update { it.copy(lastSyncTimestamp = summary) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops, and the finally block
            // still resets the syncing fields.
            throw e
        } catch (e: Exception) {
            uiState.update { it.copy(lastSyncTimestamp = "Sync failed: ${e.message}") }
        } finally {
            uiState.update { it.copy(isSyncing = false, syncProgress = null, syncingProviderName = null) }
        }
    }

    // home
    private var chosenProviderId = 0L
    /**
     * This stays empty unless the secondary constructor fills it, so invoke on an instance built
     * by the primary constructor syncs no kind for provider 0.
     */
    private var chosenKinds: Set<*> = emptySet<Any>()

    /**
     * The sync of [providerId]'s chosen kinds ([selection]) with [handler]'s collaborators, as the coroutine block
     * HomeScreenActionLambda (variant 1) launches on the settings' scope.
     */
    constructor(handler: ProviderSyncHandler, providerId: Long, selection: Set<*>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(handler.appContext, handler.syncManager, handler.tvInputChannelSyncManager, handler.uiState, handler.stateUpdater) {
        chosenProviderId = providerId
        chosenKinds = selection
    }

    /** Runs the chosen kinds in ProviderSyncJob's order. */
    override suspend fun invoke(scope: CoroutineScope) =
        syncChannels(chosenProviderId, ChannelSyncEntry.entries.filter { it in chosenKinds })
}
