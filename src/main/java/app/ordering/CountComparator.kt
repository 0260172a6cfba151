package app.ordering

import app.util.CategoryIdUtils
import com.bririro.domain.model.Category
import kotlin.math.abs

/**
 * The dashboard's category order (CategoryGroupBuilder, through SortComparator2's mode 6): the categories whose
 * id (either sign) is among [ids], the user's custom categories, come first; the mode breaks ties by count.
 * [kind] 1 is the only order its callers ask for.
 */
class CountComparator(val kind: Int, private val ids: Set<Long>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues(isListed(b as Category), isListed(a as Category))

    private fun isListed(category: Category) = CategoryIdUtils.containsId(abs(category.id), ids)
}
