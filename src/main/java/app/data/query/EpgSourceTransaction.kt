/*
 * Runs one of two operations on the EpgSync owner over the given connection. Kind 0 returns the id
 * from owner.cache.insertAndReturnId for the source; any other kind passes the source to
 * owner.syncState.handle and returns Unit.
 */
package app.data.query

import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.ProviderEpgSourceEntity

internal class EpgSourceTransaction(
    private val owner: EpgSync,
    private val epgSource: ProviderEpgSourceEntity,
    private val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        return when (kind) {
            0 -> owner.cache.insertAndReturnId(connection, epgSource)
            else -> {
                owner.syncState.handle(connection, epgSource)
                Unit
            }
        }
    }
}
