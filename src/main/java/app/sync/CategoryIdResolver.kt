/*
 * Gives each category name within one provider and content type a stable id, remembering names in
 * first-seen order. Callers resolve names while reading items, then call toEntities to build one
 * CategoryEntity per distinct name.
 */
package app.sync

import app.filter.AdultFilter
import app.time.CategoryCache
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType

class CategoryIdResolver(
    private val providerId: Long,
    private val contentType: ContentType,
    private val idMapper: CategoryCache,
) {
    private val idsByName = LinkedHashMap<String, Long>()

    /**
     * Repeated names hit the map, so idMapper is asked only once per name.
     */
    fun resolveId(name: String): Long {
        return idsByName[name] ?: run {
            // Ids are derived from "providerId/type/name" and never drop below 1.
            val id = idMapper.idFor("$providerId/${contentType.name}/$name").let { if (it < 1L) 1L else it }
            idsByName[name] = id
            id
        }
    }

    fun toEntities(): List<CategoryEntity> {
        // Entries keep insertion order; each becomes a top-level category, flagged adult by its
        // name.
        return idsByName.map { (name, categoryId) ->
            CategoryEntity(
                categoryId = categoryId,
                name = name,
                parentId = 0L,
                type = contentType,
                providerId = providerId,
                isAdult = AdultFilter.isAdult(name),
            )
        }
    }
}
