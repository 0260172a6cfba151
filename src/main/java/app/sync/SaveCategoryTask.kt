/*
 * Deferred call that saves one named category for a provider when invoked.
 */
package app.sync

class SaveCategoryTask(
    private val store: CategoryStore,
    private val providerId: Long,
    private val categoryId: Long,
    private val name: String,
) {
    suspend operator fun invoke() {
        CategoryStore.saveCategory(store, providerId, categoryId, name)
    }
}
