/*
 * Turns the alternate-server mode off for the active provider in one suspend call. With forceOff
 * it only clears the stored alternate server on the IO dispatcher and puts a prompt into the view
 * model's UI state. Otherwise it picks credentials and a server URL, writes them into the
 * provider, clears the parental flag and starts a quick sync. The credentials are the stored ones
 * if any exist. If not, it uses the provider's own username and password with a fetched server
 * URL.
 */
package app.ui.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.net.URI

internal class AltServerToggleCoroutine(
    private val viewModel: SettingsViewModel,
    private val forceOff: Boolean,
) {
    suspend fun run() {
        if (forceOff) {
            val result = withContext(Dispatchers.IO) {
                clearAltServer(viewModel.contentSettings)
            }
            // A null result leaves both prompt fields as empty strings rather than null.
            viewModel._uiState.update {
                it.copy(
                    alternateServerPrompt = app.ui.settings.AlternateServerPrompt(
                        initialUsername = result?.first ?: "",
                        progressText = result?.second ?: "",
                    )
                )
            }
            return
        }
        // With no active provider there is nothing to rewrite, but the parental flag is still
        // switched off.
        val activeProviderId = viewModel.loadCredentials.value.activeProviderId ?: run {
            viewModel.contentSettings.setParentalEnabled(false)
            return
        }
        val provider = viewModel.providerRepository.getProviderById(activeProviderId) ?: return
        val loadSettingsKeys = withContext(Dispatchers.IO) {
            loadStoredCredentials(viewModel.contentSettings)
        }
        val swapped = if (loadSettingsKeys != null) {
            loadSettingsKeys
        } else {
            // If the fetch fails it yields null, and the provider's current server URL is kept.
            val vaultUrl = runCatching { withContext(Dispatchers.IO) { fetchServerUrl() } }.getOrNull()
            Triple(
                provider.username,
                provider.password,
                vaultUrl ?: provider.serverUrl,
            )
        }
        val newUsername = swapped.first
        val newPassword = swapped.second
        val oldServerUrl = swapped.third
        // The hosts are only used in the log line, and a URL that cannot be parsed logs null
        // instead of aborting.
        val oldHost = runCatching { URI(provider.serverUrl).host }.getOrNull()
        val newHost = runCatching { URI(oldServerUrl).host }.getOrNull()
        Log.i("AltServerToggle", "providerId=$activeProviderId off oldHost=$oldHost newHost=$newHost")
        viewModel.providerRepository.update(
            provider.copy(
                serverUrl = oldServerUrl,
                username = newUsername,
                password = newPassword,
            )
        )
        viewModel.contentSettings.setParentalEnabled(false)
        CombinedSourceViewModel.startProviderSync(
            viewModel.scope, viewModel.viewModelScope, activeProviderId, SyncMode.QUICK
        )
    }
}
