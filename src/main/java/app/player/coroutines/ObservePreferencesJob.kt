/*
 * Collects the channel's stream-preference flow in the view model scope and applies each emitted
 * preference until the scope is cancelled.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.launch

internal fun PlayerViewModel.observeChannelPreferences(channelId: Long) {
        viewModelScope.launch {
            settingsGateway.getChannelStreamPreferenceFlow(channelId)
                .collect { preference -> applyChannelPreferenceState(preference) }
        }
    }
