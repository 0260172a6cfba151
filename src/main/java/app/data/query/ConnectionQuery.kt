/*
 * Runs one of three SQLite reads on a connection it is given, chosen by kind, and returns the rows
 * mapped into a mutable list of entities. The first constructor serves the two search kinds and
 * takes the kind and text from the caller, while the second fixes kind 2 for recent playback
 * history. Each branch prepares its statement, binds arguments by 1-based position in placeholder
 * order, steps through every row and closes the statement before returning the list.
 */
package app.data.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.data.local.entity.EpgChannelEntity
import com.bririro.data.local.entity.PlaybackHistoryLiteEntity
import com.bririro.domain.model.ContentType
import storage.sqlite.ContentTypeConverter

// kind 0: full-text channel search, 1: EPG channel search, 2: recent playback history
internal class ConnectionQuery : Function1<SQLiteConnection, Any?> {

    /**
     * Picks the branch in invoke: 0 and 1 are matched exactly and every other value falls to the
     * playback history query, so the search constructor given kind 5 would run that query too.
     */
    val kind: Int

    /**
     * Bound as the first parameter of every query; the EPG search compares it with epg_source_id,
     * not with provider_id.
     */
    val providerId: Long
    /**
     * Typed Any so it can hold either the search String or the history reference; invoke casts it
     * back to String only in the two search branches.
     */
    val argument: Any

    /**
     * Row cap, widened to Long when bound to each query's LIMIT parameter; SQLite treats a
     * negative LIMIT as no limit.
     */
    val limit: Int

    /**
     * Whatever string is passed goes straight into the statement, so for kind 0 it must already be
     * an FTS MATCH expression and for kind 1 a LIKE pattern, with backslash as its escape
     * character.
     */
    constructor(
        limit: Int,
        kind: Int,
        providerId: Long,
        query: String,
    ) {
        this.kind = kind
        this.providerId = providerId
        this.argument = query
        this.limit = limit
    }

    /**
     * Fixes kind to 2; the parameter order differs from the other constructor, with providerId
     * first and limit second.
     */
    constructor(
        providerId: Long,
        limit: Int,
        ref: PlaybackHistorySync,
    ) {
        this.kind = 2
        this.providerId = providerId
        this.argument = ref
        this.limit = limit
    }

    /**
     * Returns List<ChannelBrowseEntity>, List<EpgChannelEntity> or List<PlaybackHistoryLiteEntity>
     * depending on kind, empty when no row matches; callers must cast to the type their kind
     * produces.
     */
    override fun invoke(_connection: SQLiteConnection): Any {
        return when (this.kind) {
            0 -> {
                val search = this.argument as String
                var rawSql = "\n"
                // Channels join the FTS table on rowid = id, so MATCH filters by the indexed text
                // while the row data comes from channels; results are sorted by name and the
                // select order fixes the column indexes 0 to 17 read below.
                rawSql += "        SELECT c.id, c.stream_id, c.name, c.logo_url, c.group_title, c.category_id, c.category_name, c.stream_url,\n               c.epg_channel_id, c.number, c.catch_up_supported, c.catch_up_days, c.catchUpSource,\n               c.provider_id, c.is_adult, c.is_user_protected, c.logical_group_id, c.error_count\n        FROM channels c\n        JOIN channels_fts ON c.id = channels_fts.rowid\n        WHERE c.provider_id = ?\n          AND channels_fts MATCH ?\n        ORDER BY c.name ASC\n        LIMIT ?\n        "
                
                val statement = _connection.prepare(rawSql)
                val results = mutableListOf<ChannelBrowseEntity>()
                
                try {
                    // Positions follow the placeholders: 1 provider, 2 match text, 3 limit.
                    statement.bindLong(1, this.providerId)
                    statement.bindText(2, search)
                    statement.bindLong(3, this.limit.toLong())
                    
                    while (statement.step()) {
                        val id = statement.getLong(0)
                        val streamId = statement.getLong(1)
                        val name = statement.getText(2)
                        // Nullable columns are checked with isNull before reading; columns read
                        // without the check are expected to hold a value.
                        val logoUrl = if (statement.isNull(3)) null else statement.getText(3)
                        val groupTitle = if (statement.isNull(4)) null else statement.getText(4)
                        val categoryId = if (statement.isNull(5)) null else statement.getLong(5)
                        val categoryName = if (statement.isNull(6)) null else statement.getText(6)
                        val streamUrl = statement.getText(7)
                        
                        val epgChannelId = if (statement.isNull(8)) null else statement.getText(8)
                        // SQLite integers come back as Long: counts are narrowed with toInt, and
                        // flags become true for any non-zero value, so 1 gives true and 0 false.
                        val number = statement.getLong(9).toInt()
                        val catchUpSupported = statement.getLong(10).toInt() != 0
                        val catchUpDays = statement.getLong(11).toInt()
                        val catchUpSource = if (statement.isNull(12)) null else statement.getText(12)
                        val providerId = statement.getLong(13)
                        val isAdult = statement.getLong(14).toInt() != 0
                        val isUserProtected = statement.getLong(15).toInt() != 0
                        val logicalGroupId = statement.getText(16)
                        val errorCount = statement.getLong(17).toInt()
                        
                        results.add(
                            ChannelBrowseEntity(
                                id,
                                streamId,
                                name,
                                logoUrl,
                                groupTitle,
                                categoryId,
                                categoryName,
                                streamUrl,
                                epgChannelId,
                                number,
                                catchUpSupported,
                                catchUpDays,
                                catchUpSource,
                                providerId,
                                isAdult,
                                isUserProtected,
                                logicalGroupId,
                                errorCount
                            )
                        )
                    }
                } finally {
                    // Closing in finally releases the statement even when a bind, step or column
                    // read throws.
                    statement.close()
                }
                results
            }
            1 -> {
                val pattern = this.argument as String
                var rawSql = "\n"
                // One pattern is tried against the XMLTV id, display name and normalized name, and
                // the ESCAPE clause lets a backslash before % or _ match that character literally.
                rawSql += "        SELECT * FROM epg_channels\n        WHERE epg_source_id = ?\n          AND (xmltv_channel_id LIKE ? ESCAPE '\\'\n               OR display_name LIKE ? ESCAPE '\\'\n               OR normalized_name LIKE ? ESCAPE '\\')\n        ORDER BY display_name ASC\n        LIMIT ?\n    "
                
                val statement = _connection.prepare(rawSql)
                val results = mutableListOf<EpgChannelEntity>()
                
                try {
                    // The same pattern fills placeholders 2 to 4; the EPG source id takes
                    // providerId.
                    statement.bindLong(1, this.providerId)
                    statement.bindText(2, pattern)
                    statement.bindText(3, pattern)
                    statement.bindText(4, pattern)
                    statement.bindLong(5, this.limit.toLong())
                    
                    // SELECT * leaves column order to the table, so each index is looked up by
                    // name once before the loop; getColumnIndexOrThrow throws if a column is
                    // absent.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val epgSourceIdIndex = getColumnIndexOrThrow(statement, "epg_source_id")
                    val xmltvChannelIdIndex = getColumnIndexOrThrow(statement, "xmltv_channel_id")
                    val displayNameIndex = getColumnIndexOrThrow(statement, "display_name")
                    val normalizedNameIndex = getColumnIndexOrThrow(statement, "normalized_name")
                    val iconUrlIndex = getColumnIndexOrThrow(statement, "icon_url")
                    
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val epgSourceId = statement.getLong(epgSourceIdIndex)
                        val xmltvChannelId = statement.getText(xmltvChannelIdIndex)
                        val displayName = statement.getText(displayNameIndex)
                        val normalizedName = statement.getText(normalizedNameIndex)
                        val iconUrl = if (statement.isNull(iconUrlIndex)) null else statement.getText(iconUrlIndex)
                        
                        results.add(
                            EpgChannelEntity(
                                id,
                                epgSourceId,
                                xmltvChannelId,
                                displayName,
                                normalizedName,
                                iconUrl
                            )
                        )
                    }
                } finally {
                    statement.close()
                }
                results
            }
            else -> {
                // Most recently watched first, capped at limit rows.
                val statement = _connection.prepare("SELECT * FROM playback_history WHERE provider_id = ? ORDER BY last_watched_at DESC LIMIT ?")
                val results = mutableListOf<PlaybackHistoryLiteEntity>()
                
                try {
                    statement.bindLong(1, this.providerId)
                    statement.bindLong(2, this.limit.toLong())
                    
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val contentIdIndex = getColumnIndexOrThrow(statement, "content_id")
                    val contentTypeIndex = getColumnIndexOrThrow(statement, "content_type")
                    val providerIdIndex = getColumnIndexOrThrow(statement, "provider_id")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val posterUrlIndex = getColumnIndexOrThrow(statement, "poster_url")
                    val streamUrlIndex = getColumnIndexOrThrow(statement, "stream_url")
                    val resumePositionMsIndex = getColumnIndexOrThrow(statement, "resume_position_ms")
                    val totalDurationMsIndex = getColumnIndexOrThrow(statement, "total_duration_ms")
                    val lastWatchedAtIndex = getColumnIndexOrThrow(statement, "last_watched_at")
                    val watchCountIndex = getColumnIndexOrThrow(statement, "watch_count")
                    val watchedStatusIndex = getColumnIndexOrThrow(statement, "watched_status")
                    val seriesIdIndex = getColumnIndexOrThrow(statement, "series_id")
                    val seasonNumberIndex = getColumnIndexOrThrow(statement, "season_number")
                    val episodeNumberIndex = getColumnIndexOrThrow(statement, "episode_number")
                    
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val contentId = statement.getLong(contentIdIndex)
                        
                        // content_type is stored as text and converted through
                        // ContentTypeConverter; if the column is NULL or the converter returns
                        // null, error throws IllegalStateException and the whole read fails, after
                        // the finally block closes the statement.
                        val typeRaw = if (statement.isNull(contentTypeIndex)) null else statement.getText(contentTypeIndex)
                        val contentType: ContentType? = ContentTypeConverter.toContentType(typeRaw)
                        if (contentType == null) {
                            error("Expected NON-NULL 'com.bririro.domain.model.ContentType', but it was NULL.")
                        }
                        
                        // Read into its own name rather than shadowing the providerId field; it
                        // equals that field for every row because of the WHERE clause.
                        val playbackProviderId = statement.getLong(providerIdIndex)
                        val title = statement.getText(titleIndex)
                        val posterUrl = if (statement.isNull(posterUrlIndex)) null else statement.getText(posterUrlIndex)
                        val streamUrl = statement.getText(streamUrlIndex)
                        val resumePositionMs = statement.getLong(resumePositionMsIndex)
                        val totalDurationMs = statement.getLong(totalDurationMsIndex)
                        val lastWatchedAt = statement.getLong(lastWatchedAtIndex)
                        val watchCount = statement.getLong(watchCountIndex).toInt()
                        val watchedStatus = statement.getText(watchedStatusIndex)
                        
                        // Series, season and episode stay null when their columns are NULL; the
                        // two numbers are narrowed to Int.
                        val seriesId = if (statement.isNull(seriesIdIndex)) null else statement.getLong(seriesIdIndex)
                        val seasonNumber = if (statement.isNull(seasonNumberIndex)) null else statement.getLong(seasonNumberIndex).toInt()
                        val episodeNumber = if (statement.isNull(episodeNumberIndex)) null else statement.getLong(episodeNumberIndex).toInt()
                        
                        results.add(
                            PlaybackHistoryLiteEntity(
                                id,
                                contentId,
                                contentType,
                                playbackProviderId,
                                title,
                                posterUrl,
                                streamUrl,
                                resumePositionMs,
                                totalDurationMs,
                                lastWatchedAt,
                                watchCount,
                                watchedStatus,
                                seriesId,
                                seasonNumber,
                                episodeNumber
                            )
                        )
                    }
                } finally {
                    statement.close()
                }
                results
            }
        }
    }
}
