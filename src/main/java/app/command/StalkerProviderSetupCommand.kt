/*
 * Stalker portal provider setup inputs: portal URL, MAC address, device profile, timezone, locale,
 * EPG mode and optional existing provider id.
 */
package app.command

import com.bririro.domain.model.ProviderEpgSyncMode

data class StalkerProviderSetupCommand(val portalUrl: String, val macAddress: String, val name: String, val deviceProfile: String, val timezone: String, val locale: String, val epgSyncMode: ProviderEpgSyncMode, val existingProviderId: Long?)
