package app.ui.settings

import android.util.Log
import app.command.ErrorSyncResult
import app.command.SuccessSyncResult
import app.command.SyncProviderCommand as SyncRequest
import app.security.ServerConfig as SessionConfig
import com.bririro.app.ui.screens.settings.SettingsViewModel
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.alternateServerSync(
    viewModel: SettingsViewModel,
    username: String,
    password: String
) {
    val providerRepository = viewModel.providerRepository
    val contentSettingsRepository = viewModel.contentSettingsRepository
    val _uiState = viewModel._uiState
    val providerId = viewModel.uiState.value.providerId
    if (providerId == null) {
        _uiState.update { it.copy(alternateServerPrompt = it.alternateServerPrompt.copy(errorMessage = "No active account — sign in first.")) }
        return
    }
    val provider = providerRepository.getProviderById(providerId)
    if (provider == null) {
        _uiState.update { it.copy(alternateServerPrompt = AlternateServerPrompt()) }
        return
    }

    // Default credentials are saved only when none are stored yet, so repeated switches keep the
    // first provider login rather than overwriting it with an alternate one.
    val existing = withContext(Dispatchers.IO) { loadStoredCredentials(contentSettingsRepository) }
    if (existing == null) {
        withContext(Dispatchers.IO) {
            saveDefaultCredentials(contentSettingsRepository, provider.username, provider.password, provider.serverUrl)
        }
    }
    withContext(Dispatchers.IO) { saveAlternateCredentials(contentSettingsRepository, username, password) }

    val altUrl = SessionConfig.alternateServerUrl
    val altHost = runCatching { URI(altUrl).host }.getOrNull()
    Log.i("AltServerToggle", "providerId=$providerId on newHost=$altHost user=$username oldUrl=${provider.serverUrl}")
    _uiState.update { it.copy(alternateServerPrompt = it.alternateServerPrompt.copy(visible = true, progressText = "Connecting…", errorMessage = null)) }

    // The provider row is rewritten in place under the same id, so the sync below targets the
    // alternate server without creating a new provider.
    val updatedProvider = provider.copy(serverUrl = altUrl, username = username, password = password)
    val updateResult = providerRepository.updateProvider(updatedProvider)
    Log.i("AltServerToggle", "updateProvider result=$updateResult")

    // The stored row is read back because the update result alone is not trusted to show that the
    // URL and username were persisted.
    val afterUpdate = providerRepository.getProviderById(providerId)
    val afterHost = runCatching { URI(afterUpdate?.serverUrl ?: "").host }.getOrNull()
    Log.i("AltServerToggle", "post-update host=$afterHost user=${afterUpdate?.username}")

    // A null read-back also fails this check, since its URL cannot equal the alternate URL.
    if (afterUpdate?.serverUrl != altUrl || afterUpdate.username != username) {
        val msg = "Could not save alternate server settings — got back url=${afterUpdate?.serverUrl}, user=${afterUpdate?.username}"
        Log.e("AltServerToggle", msg)
        _uiState.update { it.copy(alternateServerPrompt = it.alternateServerPrompt.copy(visible = false, errorMessage = msg)) }
        return
    }

    // Parental control is turned on only after the new settings are confirmed saved.
    contentSettingsRepository.setParentalEnabled(true)

    Log.i("AltServerToggle", "wiping prior catalog before impeditor sync")
    _uiState.update { it.copy(alternateServerPrompt = it.alternateServerPrompt.copy(progressText = "Clearing previous playlist…")) }
    // A failed wipe is logged and the sync goes ahead anyway, so old and new catalog entries may
    // briefly coexist.
    try {
        viewModel.catalogRepository.catalogStore.wipeProviderCatalog(providerId)
    } catch (t: Throwable) {
        Log.w("AltServerToggle", "wipeProviderCatalog failed", t)
    }

    val start = System.currentTimeMillis()
    val progressFlow = MutableStateFlow("Connecting…")
    // Mirrors the latest progress text and the elapsed time into the prompt until the sync finishes.
    val ticker = launch {
        while (true) {
            // Whole seconds since start, shown as mm:ss; for example, 75 seconds renders as 01:15.
            val elapsed = (System.currentTimeMillis() - start) / 1000
            val text = progressFlow.value
            _uiState.update { it.copy(alternateServerPrompt = it.alternateServerPrompt.copy(progressText = "$text ${"%02d:%02d".format(elapsed / 60, elapsed % 60)}")) }
            delay(1_000)
        }
    }
    // Any exception from the sync becomes an error result, and the ticker is cancelled on every
    // path so it stops rewriting the progress text.
    val rawResult = try {
        viewModel.syncManager.sync(SyncRequest(providerId, true, null, null)) { progressFlow.value = it }
    } catch (t: Throwable) {
        ErrorSyncResult(t.message ?: "unexpected error", t)
    } finally {
        ticker.cancel()
    }

    when (rawResult) {
        is SuccessSyncResult -> {
            Log.i("AltServerToggle", "sync ok providerId=$providerId warnings=${rawResult.warnings.size}")
            _uiState.update { it.copy(alternateServerPrompt = AlternateServerPrompt()) }
        }
        is ErrorSyncResult -> {
            Log.w("AltServerToggle", "sync failed providerId=$providerId message=${rawResult.message} cause=${rawResult.exception?.javaClass?.simpleName}: ${rawResult.exception?.message}")
            // The suffix is empty when there is no exception or it has no message, leaving only
            // the sign-in message and a trailing newline.
            val suffix = rawResult.exception?.let { e -> e.message?.let { "(${e.javaClass.simpleName}: $it)" } }.orEmpty()
            _uiState.update { it.copy(alternateServerPrompt = it.alternateServerPrompt.copy(visible = false, errorMessage = "Sign-in failed: ${rawResult.message}\n$suffix")) }
        }
    }
}
