/*
 * Implements FavoriteDao over the favorites table through Room's connection API. Reads run through
 * performSuspending as read-only, and writes run through it inside a transaction. The observe
 * methods wrap a query in createFlow, so it re-runs whenever the favorites table changes. Both
 * entity adapters built in init share one ContentTypeConverter, which turns content types into the
 * text stored in content_type.
 */
package app.data.query

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.sync.DatabaseTask
import com.bririro.data.local.entity.FavoriteEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import storage.sqlite.ContentTypeConverter

public class FavoritesDaoImpl(
    __db: RoomDatabase,
) : FavoriteDao {
    private val __db: RoomDatabase

    private val __contentTypeConverter: ContentTypeConverter = ContentTypeConverter(11)

    /** The converters the favourites queries read content types with. */
    public val converters: ContentTypeConverter get() = __contentTypeConverter

    internal val __insertAdapterOfFavoriteEntity: EntityInsertAdapter<FavoriteEntity>

    private val __updateAdapterOfFavoriteEntity: EntityDeleteOrUpdateAdapter<FavoriteEntity>

    init {
        this.__db = __db
        // INSERT OR REPLACE deletes any row that collides on a unique or primary-key constraint
        // and writes the new row in its place. nullif(?, 0) turns an id of 0 into NULL, which lets
        // SQLite assign the key when id is an integer primary key.
        this.__insertAdapterOfFavoriteEntity = object : EntityInsertAdapter<FavoriteEntity>() {
                    protected override fun createQuery(): String =
                            "INSERT OR REPLACE INTO `favorites` (`id`,`content_id`,`content_type`,`provider_id`,`group_id`,`position`,`added_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

                    protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
                        statement.bindLong(1, entity.id)
                        statement.bindLong(2, entity.contentId)
                        // The !! throws if the converter returns null, so no row is ever written
                        // with a NULL content_type.
                        statement.bindText(3, __contentTypeConverter.contentTypeToString(entity.contentType)!!)
                        statement.bindLong(4, entity.providerId.toLong())
                        val groupId = entity.groupId
                        if (groupId == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindLong(5, groupId)
                        }
                        statement.bindLong(6, entity.position.toLong())
                        statement.bindLong(7, entity.addedAt)
                    }
                }
        // The id is bound twice: at 1 for the SET list and at 8 for the WHERE clause, so each row
        // is rewritten in place. OR ABORT makes a constraint violation stop the statement with an
        // error instead of replacing rows.
        this.__updateAdapterOfFavoriteEntity = object : EntityDeleteOrUpdateAdapter<FavoriteEntity>() {
                    protected override fun createQuery(): String =
                            "UPDATE OR ABORT `favorites` SET `id` = ?,`content_id` = ?,`content_type` = ?,`provider_id` = ?,`group_id` = ?,`position` = ?,`added_at` = ? WHERE `id` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
                        statement.bindLong(1, entity.id)
                        statement.bindLong(2, entity.contentId)
                        statement.bindText(3, __contentTypeConverter.contentTypeToString(entity.contentType)!!)
                        statement.bindLong(4, entity.providerId.toLong())
                        val groupId = entity.groupId
                        if (groupId == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindLong(5, groupId)
                        }
                        statement.bindLong(6, entity.position.toLong())
                        statement.bindLong(7, entity.addedAt)
                        statement.bindLong(8, entity.id)
                    }
                }
    }

    /**
     * Passes the same DatabaseTask arguments as getFavorites, so each emission is what a one-off
     * getFavorites call would return at that moment.
     */
    public override fun observeFavorites(contentType: String, providerId: Long): Flow<List<FavoriteEntity>> {
        @Suppress("UNCHECKED_CAST")
        return createFlow(__db, false, arrayOf<String>("favorites"), DatabaseTask(providerId, contentType, this, 2)) as Flow<List<FavoriteEntity>>
    }

    /**
     * appendPlaceholders writes one ? per id, separated by commas, so three ids give "IN (?,?,?)".
     * Only ungrouped rows are selected, ordered by provider and then by position.
     */
    public override fun observeFavoritesByProviders(providerIds: List<Long>): Flow<List<FavoriteEntity>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM favorites WHERE provider_id IN (")
        val _inputSize: Int = providerIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND group_id IS NULL ORDER BY provider_id ASC, position ASC")
        val _sql: String = _stringBuilder.toString()
        return createFlow(__db, false, arrayOf<String>("favorites"), LambdaDispatch(_sql, providerIds, this, 4))
    }

    public override suspend fun getFavorites(contentType: String, providerId: Long): List<FavoriteEntity> {
        @Suppress("UNCHECKED_CAST")
        return performSuspending(__db, true, false, DatabaseTask(providerId, contentType, this, 2)) as List<FavoriteEntity>
    }

    public override suspend fun getMaxPosition(providerId: Long, groupId: Long?): Int? {
        // AND binds tighter than OR. When groupId is null, both placeholders are NULL: the first
        // branch matches rows whose group_id is NULL, and group_id = NULL never matches. When
        // groupId is 7, the first branch is false and only rows with group_id = 7 match.
        val _sql = "SELECT MAX(position) FROM favorites WHERE provider_id = ? AND (? IS NULL AND group_id IS NULL OR group_id = ?)"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                if (groupId == null) {
                    _stmt.bindNull(2)
                    _stmt.bindNull(3)
                } else {
                    _stmt.bindLong(2, groupId)
                    _stmt.bindLong(3, groupId)
                }
                // MAX over no matching rows still returns one row holding NULL, so the isNull
                // check is what turns "no favourites yet" into a null result.
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
            }
        }
    }

    public override suspend fun insert(favorite: FavoriteEntity): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfFavoriteEntity.insertAndReturnId(_connection, favorite)
        }

    /**
     * handleMultiple updates each entity inside one transaction, so an exception part-way rolls
     * back the whole batch.
     */
    public override suspend fun update(favorites: List<FavoriteEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfFavoriteEntity.handleMultiple(_connection, favorites)
        }
    }

    /**
     * Uses the same null-aware group match as getMaxPosition. contentType is bound as raw text, so
     * it must equal the string the converter stored on insert.
     */
    public override suspend fun delete(providerId: Long, contentId: Long, contentType: String, groupId: Long?) {
        val _sql = "DELETE FROM favorites WHERE provider_id = ? AND content_id = ? AND content_type = ? AND (? IS NULL AND group_id IS NULL OR group_id = ?)"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, contentId)
                _stmt.bindText(3, contentType)
                if (groupId == null) {
                    _stmt.bindNull(4)
                    _stmt.bindNull(5)
                } else {
                    _stmt.bindLong(4, groupId)
                    _stmt.bindLong(5, groupId)
                }
                _stmt.step()
            }
        }
    }

    public override suspend fun deleteOrphanedChannels(): Int =
        deleteOrphans("DELETE FROM favorites WHERE content_type = 'LIVE' AND content_id NOT IN (SELECT id FROM channels)")

    public override suspend fun deleteOrphanedMovies(): Int =
        deleteOrphans("DELETE FROM favorites WHERE content_type = 'MOVIE' AND content_id NOT IN (SELECT id FROM movies)")

    public override suspend fun deleteOrphanedSeries(): Int =
        deleteOrphans("DELETE FROM favorites WHERE content_type = 'SERIES' AND content_id NOT IN (SELECT id FROM series)")

    private suspend fun deleteOrphans(sql: String): Int =
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(sql).use { it.step() }
            // getTotalChangedRows reads SQLite's count of rows changed by the most recent
            // statement on this connection, so it must come right after the delete, before any
            // other write. For example, removing three orphans returns 3.
            getTotalChangedRows(_connection)
        }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    /** The row [delete] would remove: the provider's favourites of that type, matched on content and group. */
    public override suspend fun findFavorite(providerId: Long, contentId: Long, contentType: String, groupId: Long?): FavoriteEntity? =
        getFavorites(contentType, providerId).firstOrNull { it.contentId == contentId && it.groupId == groupId }
}
