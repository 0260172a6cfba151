/*
 * Turns a SQLiteException into a single empty-list emission. Any other throwable is rethrown
 * unchanged.
 */
package app.library.browse

import android.database.sqlite.SQLiteException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<List<T>>.handleSqliteRetry(
    throwable: Throwable
) {
    if (throwable is SQLiteException) {
        emit(emptyList())
    } else {
        throw throwable
    }
}
