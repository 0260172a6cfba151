/*
 * M3U provider setup inputs: URL, name, EPG sync mode, VOD classification flag and optional
 * existing provider id.
 */
package app.command

import com.bririro.domain.model.ProviderEpgSyncMode

data class M3uProviderSetupCommand(val url: String, val name: String, val epgSyncMode: ProviderEpgSyncMode, val m3uVodClassificationEnabled: Boolean, val existingProviderId: Long?)
