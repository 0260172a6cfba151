package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that looks up a combined profile by id when one is given; a null id skips the
 * lookup entirely.
 */
class ProfileLoadContinuation(
    private val profileId: Long?,
    private val viewModel: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (profileId != null) {
            val profile = viewModel.combinedProfileRepository.getCombinedProfile(profileId)
            // The members are read but not used further
            profile?.members
        }
        // The result of this comparison is not used
        viewModel.activeCombinedProfileId == profileId
    }
}
