package app.command

import com.bririro.domain.model.ProviderEpgSyncMode

/** Sets up (or edits, with [existingProviderId]) an Xtream Codes provider from the login form. */
data class XtreamProviderSetupCommand(
    val baseUrl: String,
    val username: String,
    val password: String,
    val playlistName: String,
    val enableM3uVodClassification: Boolean,
    val epgSyncMode: ProviderEpgSyncMode,
    val existingProviderId: Long?,
)
