/*
 * Emits one empty list to the given flow collector, nothing more.
 */
package app.browse.filter

import kotlinx.coroutines.flow.FlowCollector

internal class DashboardStartLambda {
    suspend inline fun invoke(scope: FlowCollector<List<Nothing?>>) {
        scope.emit(emptyList<Nothing?>())
    }
}
