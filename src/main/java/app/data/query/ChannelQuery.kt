package app.data.query

import androidx.sqlite.SQLiteConnection

/**
 * A write on one channel's guide programmes, run on a Room connection: it deletes the programmes [providerId]
 * delivered for [channelId] (the given ProgramSaveJob and ProgramBatchSaveJob clear a channel with it, code 4,
 * before they store its new programmes).
 */
class ChannelQuery(
    val providerId: Long,
    val channelId: String,
    val queryKind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        connection.prepare("DELETE FROM programs WHERE provider_id = ? AND channel_id = ?").use { statement ->
            statement.bindLong(1, providerId)
            statement.bindText(2, channelId)
            statement.step()
        }
        return Unit
    }
}
