package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.CombinedM3uProfileMember
import kotlinx.coroutines.flow.FlowCollector

/** Emits the members of the combined M3U profile, or an empty list if the profile is missing. */
suspend fun FlowCollector<List<CombinedM3uProfileMember>>.combinedProfileLoadJob(viewModel: PlayerViewModel, profileId: Long) {
    val profile = viewModel.combinedProfileRepository.getCombinedProfile(profileId)
    // A missing profile emits an empty list rather than skipping the emission.
    emit(profile?.members ?: emptyList())
}
