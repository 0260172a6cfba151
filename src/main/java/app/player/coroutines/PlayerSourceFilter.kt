/*
 * Reshapes each untyped value from an upstream flow into a list of ids and passes it to the
 * downstream collector, with the transform fixed by mode at construction. A value that is not a
 * List throws ClassCastException at the cast. Modes 2 and above hand the list to
 * PlayerViewModel.filterPlayerList.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.CombinedM3uProfileMember
import com.bririro.domain.model.Favorite
import kotlinx.coroutines.flow.FlowCollector

class PlayerSourceFilter(
    val downstream: FlowCollector<Any?>,
    val viewModel: PlayerViewModel,
    val mode: Int  // selects which transform emit applies
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val list = value as List<CombinedM3uProfileMember>
                // Disabled members are dropped, and the remaining provider ids keep member order,
                // duplicates included.
                val result = list.filter { it.enabled }.map { it.providerId }
                downstream.emit(result)
            }
            1 -> {
                val list = value as List<Favorite>
                // Newest favourites come first, so addedAt values 5, 9, 2 come out in the order 9,
                // 5, 2.
                val active = list.sortedByDescending { it.addedAt }
                val filterId = viewModel.currentProviderId?.toLong()
                // With no current provider every favourite passes; otherwise only those whose
                // providerId equals it.
                val filtered = if (filterId != null) active.filter { it.providerId == filterId } else active
                val ids = filtered.map { it.contentId }
                downstream.emit(ids)
            }
            2 -> {
                val channels = value as List<*>
                val ids = PlayerViewModel.filterPlayerList(viewModel, channels)
                downstream.emit(ids)
            }
            else -> {
                val channels = value as List<*>
                val ids = PlayerViewModel.filterPlayerList(viewModel, channels)
                downstream.emit(ids)
            }
        }
    }

    /** The emit step under the name its continuation frames resume (SourceFilterContinuation1-3). */
    suspend fun filter(value: Any?) = emit(value)
}
