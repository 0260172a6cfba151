/*
 * Sync request for one provider id, with a force flag and optional overrides that are null by
 * default.
 */
package app.command

import com.bririro.domain.model.ProviderEpgSyncMode

data class SyncProviderCommand(val providerId: Long, val force: Boolean, val movieFastSyncOverride: Boolean? = null, val epgSyncModeOverride: ProviderEpgSyncMode? = null)
