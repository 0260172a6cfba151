/*
 * Decides whether a Movie, Series or Channel is locked: kind picks the item type (0 movie, 1
 * series, any other value channel), the item's category and flags are read, and isItemLocked
 * checks them against the SearchUiState current at each call.
 */
package app.search

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

class CategoryProtectionMapper(
    @JvmField val state: androidx.compose.runtime.State<SearchUiState>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any =
        when (kind) {
            0 -> {
                val movie = it as Movie
                isItemLocked(state, movie.categoryId, movie.isAdult, movie.isUserProtected)
            }
            1 -> {
                val series = it as Series
                isItemLocked(state, series.categoryId, series.isAdult, series.isUserProtected)
            }
            else -> {
                val channel = it as Channel
                isItemLocked(state, channel.categoryId, channel.isAdult, channel.isUserProtected)
            }
        }
}

/**
 * An adult or protected item is locked while parental control is on ([SearchUiState.parentalControlLevel] 1 or
 * more) unless its category has been unlocked with the PIN.
 */
internal fun isItemLocked(state: androidx.compose.runtime.State<SearchUiState>, categoryId: Long?, isAdult: Boolean, isUserProtected: Boolean): Boolean {
    val search = state.value
    // Example: an adult movie with categoryId -7 at level 1 is unlocked only when 7 is in
    // unlockedCategoryIds, because the absolute value is looked up; an item with a null category
    // stays locked.
    return (isAdult || isUserProtected) && search.parentalControlLevel >= 1 &&
        (categoryId == null || Math.abs(categoryId) !in search.unlockedCategoryIds)
}
