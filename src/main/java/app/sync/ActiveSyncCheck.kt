/*
 * Runs a SQLite VACUUM on the IO dispatcher through the owner's simple-statement executor.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActiveSyncCheck(

    private val owner: DatabaseStats,

) { suspend fun run() = withContext(Dispatchers.IO) {
                owner.executeSimpleStatement("VACUUM")
            } }
