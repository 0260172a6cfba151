/*
 * Runs one of four jobs behind a single one-argument function, chosen by kind. Kind 0 turns an EPG
 * import progress update into a short status line and passes it to ChannelSyncService. Kind 1
 * writes an etag and last-modified header onto an epg_sources row. Kind 2 reads a provider's
 * favorites, and every other kind reads its virtual groups, both for one content type and ordered
 * by position. The argument is the progress object for kind 0 and an SQLiteConnection for the
 * rest.
 */
package app.sync

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.query.FavoritesDaoImpl
import app.data.query.VirtualGroupSync
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.data.local.entity.VirtualGroupEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.EpgImportPhase
import com.bririro.domain.model.EpgImportProgress

/**
 * sourceId is the row or provider id every branch uses. value1 and value2 are cast back in invoke,
 * so each must have the type its kind expects or a ClassCastException is thrown.
 */
internal class DatabaseTask private constructor(private val kind: Int, val sourceId: Long, private val value1: Any?, private val value2: Any?) : Function1<Any?, Any?> {
    /**
     * kind is passed through as given, with dao stored in value2: 2 selects the favorites read,
     * and any value other than 0, 1 and 2 selects the virtual group read.
     */
    constructor(sourceId: Long, contentType: String, dao: Any?, kind: Int) : this(kind, sourceId, contentType, dao)

    /**
     * Builds a kind 0 task, holding the service in value1 and the callback in value2 until each
     * progress update is reported.
     */
    constructor(service: ChannelSyncService, sourceId: Long, onProgress: (String) -> Unit) : this(0, sourceId, service, onProgress)

    /**
     * Builds a kind 1 task; either header may be null and is then written as SQL NULL.
     */
    constructor(etag: String?, sourceId: Long, lastModified: String?) : this(1, sourceId, etag, lastModified)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val progress = o as EpgImportProgress
                val service = value1 as ChannelSyncService
                val message: String = when (progress.phase) {
                    EpgImportPhase.DOWNLOADING -> {
                        // 1048576 bytes is one MiB and the division truncates, so 5,500,000 bytes
                        // shows as 5 MB and anything under 1,048,576 bytes shows no figure.
                        val megabytes: Long = progress.bytesDownloaded / 1048576L
                        if (megabytes > 0L) "Downloading guide\u2026 $megabytes MB" else "Downloading guide\u2026"
                    }

                    EpgImportPhase.BUILDING -> {
                        var insertedCount: Int = progress.insertedCount
                        val suffix: String
                        // Counts of 1000 or more are shown in truncated thousands, e.g. 12,345
                        // becomes "12k programmes", while 999 stays "999 programmes".
                        if (insertedCount >= 1000) {
                            insertedCount /= 1000
                            suffix = "k programmes"
                        } else {
                            suffix = " programmes"
                        }
                        "Building guide\u2026 $insertedCount$suffix"
                    }
                }
                // Passes the source id, the callback held in value2 and the built message to the
                // service.
                service.reportEpgProgress(sourceId, value2 as (String) -> Unit, message)
                return Unit
            }

            1 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("UPDATE epg_sources SET etag = ?, last_modified_header = ? WHERE id = ?")
                val etag = value1 as String?
                val lastModified = value2 as String?
                try {
                    // A null value binds SQL NULL, so a missing header clears the stored one
                    // rather than keeping the old value.
                    if (etag == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, etag)
                    }
                    if (lastModified == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, lastModified)
                    }
                    statement.bindLong(3, sourceId)
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close()
                }
                return Unit
            }

            2 -> {
                val contentType = value1 as String
                val dao = value2 as FavoritesDaoImpl
                val connection = o as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM favorites WHERE provider_id = ? AND content_type = ? ORDER BY position ASC")
                try {
                    statement.bindLong(1, sourceId)
                    statement.bindText(2, contentType)
                    // Columns are looked up by name because the query uses SELECT *, and a missing
                    // column throws instead of reading from a wrong index.
                    val idIndex: Int = getColumnIndexOrThrow(statement, "id")
                    val providerIdIndex: Int = getColumnIndexOrThrow(statement, "provider_id")
                    val contentIdIndex: Int = getColumnIndexOrThrow(statement, "content_id")
                    val contentTypeIndex: Int = getColumnIndexOrThrow(statement, "content_type")
                    val positionIndex: Int = getColumnIndexOrThrow(statement, "position")
                    val groupIdIndex: Int = getColumnIndexOrThrow(statement, "group_id")
                    val addedAtIndex: Int = getColumnIndexOrThrow(statement, "added_at")
                    val list = ArrayList<FavoriteEntity>()
                    // Each step moves to the next row in position order; if no rows match, an
                    // empty list is returned.
                    while (statement.step()) {
                        val id: Long = statement.getLong(idIndex)
                        val providerId: Long = statement.getLong(providerIdIndex)
                        val contentId: Long = statement.getLong(contentIdIndex)
                        val typeName: String? = if (statement.isNull(contentTypeIndex)) {
                            null
                        } else {
                            statement.getText(contentTypeIndex)
                        }
                        // If the converter returns null, the whole read fails with
                        // IllegalStateException rather than skipping that row.
                        val type: ContentType = dao.converters.toContentType(typeName)
                            ?: throw IllegalStateException(
                                "Expected NON-NULL 'com.bririro.domain.model.ContentType', but it was NULL.",
                            )
                        // position is read as a 64-bit integer and narrowed to Int.
                        val position: Int = statement.getLong(positionIndex).toInt()
                        // The NULL check keeps a missing group_id as null instead of reading it as
                        // 0.
                        val groupId: Long? = if (statement.isNull(groupIdIndex)) null else statement.getLong(groupIdIndex)
                        val addedAt: Long = statement.getLong(addedAtIndex)
                        list.add(FavoriteEntity(id, providerId, contentId, type, position, groupId, addedAt))
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return list
                } finally {
                    statement.close()
                }
            }

            else -> {
                val contentType = value1 as String
                val dao = value2 as VirtualGroupSync
                val connection = o as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM virtual_groups WHERE provider_id = ? AND content_type = ? ORDER BY position ASC")
                try {
                    statement.bindLong(1, sourceId)
                    statement.bindText(2, contentType)
                    val idIndex: Int = getColumnIndexOrThrow(statement, "id")
                    val providerIdIndex: Int = getColumnIndexOrThrow(statement, "provider_id")
                    val nameIndex: Int = getColumnIndexOrThrow(statement, "name")
                    val iconEmojiIndex: Int = getColumnIndexOrThrow(statement, "icon_emoji")
                    val positionIndex: Int = getColumnIndexOrThrow(statement, "position")
                    val createdAtIndex: Int = getColumnIndexOrThrow(statement, "created_at")
                    val contentTypeIndex: Int = getColumnIndexOrThrow(statement, "content_type")
                    val groups = ArrayList<VirtualGroupEntity>()
                    while (statement.step()) {
                        val id: Long = statement.getLong(idIndex)
                        val providerId: Long = statement.getLong(providerIdIndex)
                        val name: String = statement.getText(nameIndex)
                        val iconEmoji: String? = if (statement.isNull(iconEmojiIndex)) null else statement.getText(iconEmojiIndex)
                        val position: Int = statement.getLong(positionIndex).toInt()
                        val createdAt: Long = statement.getLong(createdAtIndex)
                        val typeName: String? = if (statement.isNull(contentTypeIndex)) null else statement.getText(contentTypeIndex)
                        // As with favorites, a null from the converter fails the whole read.
                        val type: ContentType = dao.converters.toContentType(typeName)
                            ?: throw IllegalStateException(
                                "Expected NON-NULL 'com.bririro.domain.model.ContentType', but it was NULL.",
                            )
                        groups.add(VirtualGroupEntity(id, providerId, name, iconEmoji, position, createdAt, type))
                    }
                    return groups
                } finally {
                    statement.close()
                }
            }
        }
    }
}
