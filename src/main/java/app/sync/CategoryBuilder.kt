/*
 * Collects category entities for one provider and content type, keyed by remote id, so repeated
 * upserts of an id merge into one entry; categories() returns a list copy of the merged values.
 */
package app.sync

import app.filter.AdultContentFilter
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType

class CategoryBuilder(
    private val providerId: Long,
    private val type: ContentType
) {
    private val categories = mutableMapOf<Long, CategoryEntity>()

    fun categories(): List<CategoryEntity> {
        return categories.values.toList()
    }

    fun upsertCategory(remoteId: Long?, name: String?, isAdult: Boolean) {
        remoteId ?: return
        // A null or blank name falls back to a placeholder, e.g. id 7 with "  " becomes "Category
        // 7".
        val newName = name?.trim()?.takeIf { it.isNotEmpty() } ?: "Category $remoteId"
        val existing = categories[remoteId]
        val entity = CategoryEntity(
            remoteId = remoteId,
            name = newName,
            parentId = 0L,
            type = type,
            providerId = providerId,
            isAdult = isAdult || AdultContentFilter.isAdultContent(newName)
        )
        val syntheticName = "Category $remoteId"
        val result = if (existing != null) {
            // A real name already held beats any later name, and only a held placeholder is
            // replaced; the adult and protection flags stay set once any upsert sets them.
            val keepLocalName = existing.name != syntheticName || entity.name == syntheticName
            existing.copy(
                name = if (keepLocalName) existing.name else entity.name,
                isAdult = existing.isAdult || entity.isAdult,
                isUserProtected = existing.isUserProtected || entity.isUserProtected
            )
        } else entity

        categories[remoteId] = result
    }
}
