/*
 * Turns a view model and provider into a one-argument callback. Arity 0 sends a SettingsAction to
 * providerActionHandler, and any other arity sends a Boolean to
 * providerSettingsUpdater.setEnabled, each launched in viewModelScope so invoke returns at once.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.Provider
import kotlinx.coroutines.launch

internal class SettingsLocalizedInvoker(
    private val source: SettingsViewModel,
    private val provider: Provider,
    private val arity: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(arg: Any?) {
        when (arity) {
            0 -> {
                // The cast throws ClassCastException on the caller's thread if the argument type
                // doesn't match arity.
                val action = arg as SettingsAction
                val providerId = provider.id
                val handler = source.providerActionHandler
                source.viewModelScope.launch {
                    handler.handle(action, providerId)
                }
            }

            else -> {
                val isNonEmpty = arg as Boolean
                val providerId = provider.id
                val updater = source.providerSettingsUpdater
                source.viewModelScope.launch {
                    updater.setEnabled(providerId, isNonEmpty)
                }
            }
        }
    }
}
