/*
 * Emits a single list: the members of the combined profile with profileId, or an empty list when
 * that lookup returns null.
 */
package app.guide

import app.library.browse.LiveSourceRepositoryImpl
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.CombinedM3uProfileMember
import kotlinx.coroutines.flow.FlowCollector

class CombinedProfileMembersCollector(
    private val model: EpgViewModel,
    private val profileId: Long,
) {
    suspend fun collectTo(collector: FlowCollector<List<CombinedM3uProfileMember>>) {
        // Casting to LiveSourceRepositoryImpl throws ClassCastException if the view model holds
        // another repository type.
        collector.emit(((model.liveSourceRepository as LiveSourceRepositoryImpl).getCombinedProfile(profileId)?.members) ?: emptyList())
    }
}
