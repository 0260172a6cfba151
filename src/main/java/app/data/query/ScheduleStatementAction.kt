/*
 * Runs a single write of one recording schedule on a given connection: mode 0 inserts it and
 * returns the new row id, and any other mode updates it and returns Unit.
 */
package app.data.query

import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.RecordingScheduleEntity

class ScheduleStatementAction(
    private val dao: RecordingScheduleDaoImpl,
    private val schedule: RecordingScheduleEntity,
    private val mode: Int,
) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        return when (mode) {
            0 -> dao.insertAdapter.insertAndReturnId(connection, schedule)
            else -> {
                dao.updateAdapter.handle(connection, schedule)
                Unit
            }
        }
    }
}
