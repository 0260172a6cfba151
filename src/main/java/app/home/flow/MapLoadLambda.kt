/*
 * Runs RemoteIdRef with the map on Dispatchers.Default and returns its result.
 */
package app.home.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun mapLoadLambda(mapValue: Map<*, *>) =
    withContext(Dispatchers.Default, RemoteIdRef(mapValue, null))
