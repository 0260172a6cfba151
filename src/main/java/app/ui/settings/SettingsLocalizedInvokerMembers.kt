package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.repository.ProviderRepository

// settingsB: what the given SettingsLocalizedInvoker (SettingsActionHandler.kt) calls on the view model: per provider,
// a row action and the provider's on/off.

/** A provider row's action: the action (a SettingsAction) run for the provider it was handed with. */
internal class ProviderRowActionRunner {
    suspend fun handle(action: SettingsAction, providerId: Long) {
        action.invoke()
    }
}

/** A provider's on/off: stored as the provider's isActive (the provider table's flag). */
internal class ProviderEnabledUpdater(private val providerRepository: ProviderRepository) {
    suspend fun setEnabled(providerId: Long, enabled: Boolean) {
        val provider = providerRepository.getProvider(providerId) ?: return
        providerRepository.updateProvider(provider.copy(isActive = enabled))
    }
}

internal val SettingsViewModel.providerActionHandler: ProviderRowActionRunner get() = ProviderRowActionRunner()
internal val SettingsViewModel.providerSettingsUpdater: ProviderEnabledUpdater get() = ProviderEnabledUpdater(providerRepository)
