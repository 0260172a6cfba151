package app.data.query

import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.CategoryEntity

/**
 * The categories of one provider and content type ([CategorySync]'s lookups; [kind] 0, in id order):
 * [providerId] and the type's name [typeName]; [dao] reads the rows.
 */
class CategoryLookupQuery(
    private val providerId: Long,
    private val typeName: String,
    private val dao: CategorySync,
    private val kind: Int,
) : (SQLiteConnection) -> List<CategoryEntity> {
    override fun invoke(connection: SQLiteConnection): List<CategoryEntity> {
        require(kind == 0) { "No category lookup of kind $kind" }
        return connection.prepare("SELECT * FROM categories WHERE provider_id = ? AND type = ? ORDER BY id ASC").use { stmt ->
            stmt.bindLong(1, providerId)
            stmt.bindText(2, typeName)
            dao.readCategories(stmt)
        }
    }
}
