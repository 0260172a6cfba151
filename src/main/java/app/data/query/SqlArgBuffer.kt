package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.ProgramReminderEntity

/**
 * The entity insert adapter of the given DAO classes (their `SqlArgBuffer(kind)` fields): one class
 * for the tables, [kind] picks the table and its binding (22: program_reminders, ProviderCacheRepository's).
 */
class SqlArgBuffer(private val kind: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        22 -> "INSERT OR REPLACE INTO `program_reminders` (`id`,`provider_id`,`channel_id`,`channel_name`,`program_title`,`program_start_time`,`program_end_time`,`lead_time_minutes`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        else -> throw IllegalArgumentException("No insert statement of kind $kind")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            22 -> {
                entity as ProgramReminderEntity
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.providerId)
                statement.bindText(3, entity.channelId)
                statement.bindText(4, entity.channelName)
                statement.bindText(5, entity.programTitle)
                statement.bindLong(6, entity.programStartTime)
                statement.bindLong(7, entity.programEndTime)
                statement.bindLong(8, entity.leadTimeMinutes.toLong())
                statement.bindLong(9, entity.createdAt)
            }
            else -> throw IllegalArgumentException("No insert statement of kind $kind")
        }
    }
}
