package app.ui.provider

import app.analytics.AnalyticsClient
import app.analytics.PlaylistAddedEvent
import app.analytics.UsageEvent
import app.command.LoginFailure
import app.command.LoginSuccess
import app.command.StalkerProviderSetupCommand
import app.command.ValidationError
import app.util.UrlUtils
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import kotlinx.coroutines.flow.update

/**
 * Connects with the entered details and updates the setup state with the result.
 */
internal suspend fun ProviderSetupViewModel.connect(
    name: String,
    serverUrl: String,
    username: String,
    password: String,
    macAddress: String,
    deviceProfile: String
) {
    // Enter the loading state with a status message
    _uiState.update { it.copy(isLoading = true, error = null, validationError = null, message = "Connecting...") }

    // When editing an existing provider, its id is passed along
    val isEditing = _uiState.value.isEditing
    val existingId = if (isEditing) _uiState.value.existingProviderId else null

    val syncMode = _uiState.value.epgSyncMode
    val command = StalkerProviderSetupCommand(
        serverUrl, macAddress, name, deviceProfile, _uiState.value.stalkerDeviceTimezone, _uiState.value.stalkerDeviceLocale, syncMode, existingId)
    val result = loginService.login(command, ProviderSetupStateUpdater(this, 1))

    when (result) {
        is LoginSuccess -> {
            val provider = result.provider
            // Emit analytics; failures are ignored
            runCatching {
                val normalizedUrl = UrlUtils.normalizeUrl(provider.serverUrl)
                AnalyticsClient.userId = provider.username.takeUnless { it?.isBlank() ?: true }
                AnalyticsClient.serverName = normalizedUrl?.takeUnless { it.isBlank() }
                AnalyticsClient.track(
                    UsageEvent(
                        "server_selected",
                        mapOf("server" to (normalizedUrl ?: "")),
                        2
                    )
                )
                AnalyticsClient.track(PlaylistAddedEvent.PLAYLIST_ADDED)
            }
            // Set success state
            _uiState.update { it.copy(isLoading = false, setupComplete = true, createdProviderId = provider.id) }
        }
        is ValidationError -> {
            // Show the validation error to the user
            _uiState.update { it.copy(isLoading = false, validationError = result.message) }
        }
        is LoginFailure -> {
            // Show the failure message to the user
            _uiState.update { it.copy(isLoading = false, error = result.message) }
        }
    }
}
