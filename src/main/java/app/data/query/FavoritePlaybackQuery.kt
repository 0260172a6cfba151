package app.data.query

import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.PlaybackHistoryEntity

/**
 * The playback history row of one item of a provider ([PlaybackHistorySync]'s content lookup):
 * [providerId], [contentType] and [contentId] as the given callers pass them; [dao] reads the rows.
 */
class FavoritePlaybackQuery(
    private val providerId: Long,
    private val contentType: String,
    private val contentId: Long,
    private val dao: PlaybackHistorySync,
) : (SQLiteConnection) -> PlaybackHistoryEntity? {
    override fun invoke(connection: SQLiteConnection): PlaybackHistoryEntity? =
        connection.prepare("SELECT * FROM playback_history WHERE provider_id = ? AND content_id = ? AND content_type = ? LIMIT 1").use { stmt ->
            stmt.bindLong(1, providerId)
            stmt.bindLong(2, contentId)
            stmt.bindText(3, contentType)
            PlaybackHistorySync.readRows(stmt).firstOrNull()
        }
}
