package app.ui.settings

import android.content.Context
import app.sync.ChannelSyncService
import app.sync.SyncManager
import app.sync.SyncTarget
import com.bririro.app.R
import com.bririro.domain.model.Result

/**
 * The kinds of a provider's sync that ProviderSyncJob runs in turn, in its order: the first two have
 * no sync target of their own (ProviderSyncJob skips them), then channels, films, series and guide.
 */
enum class ChannelSyncEntry(private val label: Int) {
    ALL(R.string.sync_type_all),
    CATEGORIES(R.string.sync_type_categories),
    CHANNELS(R.string.sync_type_channels),
    MOVIES(R.string.sync_type_movies),
    SERIES(R.string.sync_type_series),
    EPG(R.string.sync_type_epg);

    fun displayName(context: Context): String = context.getString(label)
}

/** The sync kinds under the name ProviderSyncJob takes them by. */
typealias ProviderSettingsKey = ChannelSyncEntry

/** One section of a provider synced (the graph's ChannelSyncService is its SyncManager), its steps reported to [onProgress]. */
internal suspend fun ChannelSyncService.syncProvider(providerId: Long, target: SyncTarget?, onProgress: (String) -> Unit): Result<Unit> =
    (this as SyncManager).syncProvider(providerId, target, onProgress)

/** The chosen categories of a provider synced (CategoryFilterJob), in ProviderSyncJob's order. */
internal suspend fun ProviderSyncJob.syncCategories(providerId: Long, categories: List<StateFlowWrapper>) =
    syncChannels(providerId, categories.map { ChannelSyncEntry.entries.first { kind -> kind.name == if (it == StateFlowWrapper.TV) "CHANNELS" else it.name } })
