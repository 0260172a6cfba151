/*
 * Each kind applies one of two lock rules. Kinds 0, 1 and 3, and any kind above 4, lock at
 * protection levels 1 and 2. Kinds 2 and 4 lock at level 3 and above. In every case, the item must
 * be adult or user-protected, and the absolute value of its category id must not be in
 * unlockedCategoryIds. For example, at level 2 an adult category with id -7 stays visible once 7
 * is unlocked.
 */
package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.Series

/**
 * Tells whether a category or series is locked for the current protection level.
 * Kinds 3 and 5 take a [Series], the others a [Category].
 */
internal class ProtectedCategoryFilter(
    private val state: SeriesUiState,
    private val kind: Int
) : Function1<Any, Boolean> {
    override fun invoke(item: Any): Boolean = when (kind) {
        0 -> {
            // An item of the wrong type for its kind fails this cast with a ClassCastException.
            val category = item as Category
            (category.isAdult || category.isUserProtected) && state.protectionLevel >= 1 && state.protectionLevel < 3 && Math.abs(category.id).toLong() !in state.unlockedCategoryIds
        }
    else -> {
            when (kind) {
                1 -> {
                    val category = item as Category
                    (category.isAdult || category.isUserProtected) && state.protectionLevel >= 1 && state.protectionLevel < 3 && Math.abs(category.id).toLong() !in state.unlockedCategoryIds
                }
                2 -> {
                    // This rule has no upper bound on the level, so any level from 3 up applies.
                    val category = item as Category
                    (category.isAdult || category.isUserProtected) && state.protectionLevel >= 3 && Math.abs(category.id).toLong() !in state.unlockedCategoryIds
                }
                3 -> {
                    val series = item as Series
                    // A series with no category id can't be unlocked through unlockedCategoryIds
                    // and stays locked whenever the flag and level conditions hold.
                    val categoryId = series.categoryId
                    (series.isAdult || series.isUserProtected) && state.protectionLevel >= 1 && state.protectionLevel < 3 && (categoryId == null || Math.abs(categoryId).toLong() !in state.unlockedCategoryIds)
                }
                4 -> {
                    val category = item as Category
                    (category.isAdult || category.isUserProtected) && state.protectionLevel >= 3 && Math.abs(category.id).toLong() !in state.unlockedCategoryIds
                }
                else -> {
                    val series = item as Series
                    val categoryId = series.categoryId
                    (series.isAdult || series.isUserProtected) && state.protectionLevel >= 1 && state.protectionLevel < 3 && (categoryId == null || Math.abs(categoryId).toLong() !in state.unlockedCategoryIds)
                }
            }
        }
    }
}
