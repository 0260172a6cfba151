package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.CategoryEntity
import storage.sqlite.ContentTypeConverter

/**
 * The insert adapter of the given categories DAO ([CategorySync]'s `helper`): [kind] 0 writes `categories`
 * rows (a row of the same id is replaced); [owner] is the DAO whose content-type converter it reads.
 */
class MultiEntityUpdateAdapter(private val kind: Int, private val owner: Any) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `categories` (`id`,`category_id`,`name`,`parent_id`,`type`,`provider_id`,`is_adult`,`is_user_protected`,`sync_fingerprint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        else -> throw IllegalArgumentException("No insert statement of kind $kind")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        require(kind == 0) { "No insert statement of kind $kind" }
        entity as CategoryEntity
        val converters: ContentTypeConverter = (owner as CategorySync).mutex
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.categoryId)
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.parentId)
        statement.bindText(5, converters.contentTypeToString(entity.type)!!)
        statement.bindLong(6, entity.providerId)
        statement.bindLong(7, if (entity.isAdult) 1L else 0L)
        statement.bindLong(8, if (entity.isUserProtected) 1L else 0L)
        statement.bindText(9, entity.syncFingerprint)
    }
}
