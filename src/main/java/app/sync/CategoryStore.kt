package app.sync

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** Stores the names of a provider's categories (SaveCategoryTask's step). */
class CategoryStore(private val db: RoomDatabase) {
    /** Gives the provider's category [categoryId] the name [name]. */
    suspend fun saveCategory(providerId: Long, categoryId: Long, name: String) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("UPDATE categories SET name = ? WHERE provider_id = ? AND category_id = ?").use { statement ->
                statement.bindText(1, name)
                statement.bindLong(2, providerId)
                statement.bindLong(3, categoryId)
                statement.step()
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun saveCategory(store: CategoryStore, providerId: Long, categoryId: Long, name: String) =
            store.saveCategory(providerId, categoryId, name)
    }
}
