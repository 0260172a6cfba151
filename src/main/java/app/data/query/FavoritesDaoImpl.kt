package app.data.query

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.sports.redzone.LambdaDispatch
import app.sync.DatabaseTask
import com.bririro.data.local.entity.FavoriteEntity
import kotlin.reflect.KClass
import storage.sqlite.ContentTypeConverter

public class FavoritesDaoImpl(
    __db: RoomDatabase,
) : FavoritesDao {
    private val __db: RoomDatabase

    private val __contentTypeConverter: ContentTypeConverter = ContentTypeConverter(11)

    private val __insertAdapterOfFavoriteEntity: EntityInsertAdapter<FavoriteEntity>

    private val __updateAdapterOfFavoriteEntity: EntityDeleteOrUpdateAdapter<FavoriteEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfFavoriteEntity = object : EntityInsertAdapter<FavoriteEntity>() {
                    protected override fun createQuery(): String =
                            "INSERT OR REPLACE INTO `favorites` (`id`,`content_id`,`content_type`,`provider_id`,`group_id`,`position`,`added_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

                    protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
                        statement.bindLong(1, entity.id)
                        statement.bindLong(2, entity.contentId)
                        statement.bindText(3, entity.contentType)
                        statement.bindLong(4, entity.providerId.toLong())
                        // A null group id is bound as SQL NULL instead of text so IS NULL filters
                        // still match it.
                        if (entity.groupId == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.groupId)
                        }
                        statement.bindLong(6, entity.position.toLong())
                        statement.bindLong(7, entity.addedAt)
                    }
                }
        this.__updateAdapterOfFavoriteEntity = object : EntityDeleteOrUpdateAdapter<FavoriteEntity>() {
                    protected override fun createQuery(): String =
                            "UPDATE OR ABORT `favorites` SET `id` = ?,`content_id` = ?,`content_type` = ?,`provider_id` = ?,`group_id` = ?,`position` = ?,`added_at` = ? WHERE `id` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
                        statement.bindLong(1, entity.id)
                        statement.bindLong(2, entity.contentId)
                        statement.bindText(3, entity.contentType)
                        statement.bindLong(4, entity.providerId.toLong())
                        if (entity.groupId == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.groupId)
                        }
                        statement.bindLong(6, entity.position.toLong())
                        statement.bindLong(7, entity.addedAt)
                        // The WHERE id is bound from the same field as the new id, so this update
                        // never moves a row to a different id.
                        statement.bindLong(8, entity.id)
                    }
                }
    }

    public override fun observeFavorites(contentType: String, providerId: Long): R3.l<List<FavoriteEntity>> {
        // Observing the favorites table means any write to it re-runs the query and emits a fresh
        // list.
        return P3.I_2.l(__db, arrayOf<String>("favorites"), DatabaseTask(providerId, contentType, this, 2))
    }

    public override fun observeFavoritesByProviders(providerIds: List<Long>): R3.l<List<FavoriteEntity>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM favorites WHERE provider_id IN (")
        val _inputSize: Int = providerIds.size
        // One placeholder per provider id is appended, so the list length must match the bound
        // args; an empty list gives IN () and no placeholders.
        U3.r_2.a(_inputSize, _stringBuilder)
        // Only rows with no group are returned, ordered by provider then position.
        _stringBuilder.append(") AND group_id IS NULL ORDER BY provider_id ASC, position ASC")
        val _sql: String = _stringBuilder.toString()
        return P3.I_2.l(__db, arrayOf<String>("favorites"), LambdaDispatch(_sql, providerIds, this, 4))
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
