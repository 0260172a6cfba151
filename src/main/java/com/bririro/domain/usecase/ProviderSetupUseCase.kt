package com.bririro.domain.usecase

import app.command.LoginResult
import app.command.M3uProviderSetupCommand
import app.command.StalkerProviderSetupCommand
import app.command.XtreamProviderSetupCommand
import app.library.browse.ProviderRepositoryImpl
import app.settings.PreferencesRepository
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Result
import com.bririro.domain.repository.ProviderRepository

/**
 * Signs a provider in from the setup screen's command and saves it as the active provider.
 * Missing fields come back as a validation error before any network call; a refused sign-in as a
 * failure with its cause.
 */
class ProviderSetupUseCase(
    private val parentalStore: PreferencesRepository,
    private val providerRepository: ProviderRepository,
) {
    suspend fun login(command: Any, onProgress: (String) -> Any?): LoginResult = when (command) {
        is XtreamProviderSetupCommand -> loginXtream(command, onProgress)
        is M3uProviderSetupCommand ->
            if (command.url.isBlank()) LoginResult.ValidationError("Enter the playlist URL.")
            else saved((providerRepository as ProviderRepositoryImpl).addM3uProvider(command))
        is StalkerProviderSetupCommand ->
            if (command.portalUrl.isBlank() || command.macAddress.isBlank()) LoginResult.ValidationError("Enter the portal URL and the MAC address.")
            else saved((providerRepository as ProviderRepositoryImpl).addStalkerProvider(command))
        else -> LoginResult.Failure("Unknown provider type: ${command::class.java.simpleName}")
    }

    /** A saved playlist or portal (the repository also makes it active and starts its sync). */
    private fun saved(result: Result<Provider>): LoginResult = when (result) {
        is Result.Success -> LoginResult.Success(result.data)
        is Result.Error -> LoginResult.Failure(result.message, result.exception)
        Result.Loading -> LoginResult.Failure("The server did not answer.")
    }

    private suspend fun loginXtream(command: XtreamProviderSetupCommand, onProgress: (String) -> Any?): LoginResult {
        if (command.baseUrl.isBlank()) return LoginResult.ValidationError("Enter the server address.")
        if (command.username.isBlank()) return LoginResult.ValidationError("Enter the username.")
        onProgress("Signing in...")
        val result = providerRepository.validateAndUpdateProvider(
            serverUrl = command.baseUrl,
            username = command.username,
            password = command.password,
            providerName = command.playlistName,
            xtreamFastSyncEnabled = false,
            epgSyncMode = command.epgSyncMode,
            stalkerMacAddress = null,
            existingProviderId = command.existingProviderId,
        )
        return when (result) {
            is Result.Success -> {
                val provider = result.data
                if (provider.m3uVodClassificationEnabled != command.enableM3uVodClassification) {
                    providerRepository.updateProvider(provider.copy(m3uVodClassificationEnabled = command.enableM3uVodClassification))
                }
                LoginResult.Success(provider.copy(m3uVodClassificationEnabled = command.enableM3uVodClassification))
            }
            is Result.Error -> LoginResult.Failure(result.message, result.exception)
            Result.Loading -> LoginResult.Failure("The server did not answer.")
        }
    }
}
