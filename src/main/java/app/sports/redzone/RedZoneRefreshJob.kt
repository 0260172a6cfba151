/*
 * Reloads every league's games in parallel and enriches each against the previous summaries,
 * matched by gameKey. It then publishes them sorted by excitement, highest first. Each parallel
 * stage is followed by a cancellation check, so a cancelled refresh leaves the state untouched.
 */
package app.sports.redzone

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

suspend fun RedZoneViewModel.refreshAll() = coroutineScope {
    val summaries = leagues.map { async { app.sports.redzone.loadRedZoneGames(this@refreshAll, it) } }.awaitAll().flatten()
    if (!currentCoroutineContext().isActive) return@coroutineScope
    // Snapshot of the prior summaries; if two games share a key, associate keeps the last.
    val oldByKey = uiState.value.games.associate { it.gameKey to it.summary }
    val refreshed = summaries.map { async { app.sports.redzone.enrichRedZoneGame(this@refreshAll, it, oldByKey) } }.awaitAll()
    if (!currentCoroutineContext().isActive) return@coroutineScope
    val sorted = refreshed.sortedWith(compareByDescending<RedZoneGame> { it.excitement.value })
    _uiState.update { state ->
        // The featured game (and its paused flag) survives only while it is still in the list.
        val currentFeatured = state.featuredId?.takeIf { id -> sorted.any { it.gameKey == id } }
        state.copy(isLoading = false, games = sorted, featuredId = currentFeatured, isPaused = if (currentFeatured == null) false else state.isPaused)
    }
}
