/*
 * Keeps each tile's hasAlternatives flag in step with the source observation for its channel,
 * swapping the matching tile inside a copied list.
 */
package app.multiview

import app.library.browse.StreamSearchDao
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import kotlinx.coroutines.flow.collect

suspend fun DynamicMultiViewViewModel.observeTileSources(channelId: Long, sources: List<*>) {
    (epgRepository as StreamSearchDao).observeSources(channelId, sources).collect { value: Boolean ->
        val state = _uiState.value
        val tile = state.tiles.firstOrNull { it.id == channelId }
        // Emissions for a channel that is no longer among the tiles are ignored.
        if (tile != null) {
            _uiState.value = state.copy(
                tiles = state.tiles.toMutableList().apply {
                    this[indexOf(tile)] = tile.copy(hasAlternatives = value)
                }
            )
        }
    }
}
