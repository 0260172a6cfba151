package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.flow.update

/**
 * Loads the provider and writes its name and type label into the player state.
 */
suspend fun PlayerViewModel.providerLabelJob(providerId: Long) {
    // A missing provider leaves the player state untouched.
    val provider = providerRepository.getProvider(providerId) ?: return
    playerState.update {
        it.copy(
            provider.name,
            when (provider.type) {
                ProviderType.XTREAM_CODES -> "Xtream Codes"
                ProviderType.M3U -> "M3U Playlist"
                ProviderType.STALKER_PORTAL -> "Stalker/MAG Portal"
            }
        )
    }
}
