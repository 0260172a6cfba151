package app.sync

import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType

/**
 * Gives each playlist group a category id: the id it had at the last sync, else the next free one.
 */
internal class CategoryResolver(known: List<CategoryEntity>) {
    private val ids = LinkedHashMap<String, Long>()
    private val previous = known.associate { it.name to it.categoryId }
    private var nextId = (known.maxOfOrNull { it.categoryId } ?: 0L) + 1

    fun resolveId(group: String): Long = ids.getOrPut(group) { previous[group] ?: nextId++ }

    /** The groups met in this sync, in playlist order. */
    fun categories(type: ContentType): List<Category> =
        ids.map { (name, id) -> Category(id = id, categoryId = id, name = name, type = type, isAdult = app.util.isAdult(name)) }
}
