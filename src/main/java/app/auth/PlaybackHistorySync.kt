/*
 * Merges the active-provider flow, whose errors go to a recovery handler, with recent playback
 * history. It then passes each settled combined value through a suspend mapping step and hands
 * every non-null result to a collector bound to the given scope; sync suspends while collection
 * runs.
 */
package app.auth

import app.fantasy.ui.ViewModelCollector
import app.command.ErrorRecoveryLambda
import app.browse.filter.FlowSuspendContinuation
import app.favorites.FavoriteFilterContinuation
import app.settings.TransformingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapNotNull

internal class PlaybackHistorySync(
    private val repository: FavoritesSyncService,
) {
    internal suspend fun sync(scope: CoroutineScope) {
        val providers = repository.database.getActiveProvidersFlow()
            .catch(ErrorRecoveryLambda(null, repository, 6))
        // Room flow observing the playback_history table
        val reporting = repository.syncDao.observeRecentHistory(200)
        val tracked = TransformingFlow(providers.combine(reporting, FavoriteFilterContinuation(3, 2, null)), 13)
            .debounce(4000).mapNotNull {
            FlowSuspendContinuation(repository, null).invoke(it)
        }
        tracked.collect(ViewModelCollector(scope, repository))
    }
}
