package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode

/**
 * Small shared helpers: settings keys, clamping and comparing, and the filtering and sorting of
 * category lists by the user's hidden set and sort mode.
 */
object CategoryFilterHelper {
    @JvmStatic
    fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)

    @JvmStatic
    fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)

    @JvmStatic
    fun preferenceKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

    @JvmStatic
    fun compare(a: Long, b: Long): Int = a.compareTo(b)

    @JvmStatic
    fun compareStartTimes(a: Long, b: Long): Int = a.compareTo(b)

    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)

    /** Index of [value] in [array] between [start] (inclusive) and [end] (exclusive), or -1. */
    @JvmStatic
    fun indexOfValue(value: Int, start: Int, end: Int, array: IntArray): Int {
        for (i in start until end) if (array[i] == value) return i
        return -1
    }

    @JvmStatic
    fun rangeOf(start: Int, endExclusive: Int): IntRange = start until endExclusive

    /**
     * Drops the hidden categories and sorts the rest by [sortMode]; DEFAULT keeps the provider
     * order. Virtual categories (negative ids) keep their place at the top.
     */
    @JvmStatic
    fun filterAndSort(categories: List<Category>, hiddenCategoryIds: Set<Long>, sortMode: CategorySortMode): List<Category> {
        val visible = categories.filter { it.id !in hiddenCategoryIds }
        val (virtual, regular) = visible.partition { it.isVirtual || it.id < 0L }
        val sorted = when (sortMode) {
            CategorySortMode.DEFAULT -> regular
            CategorySortMode.TITLE_ASC -> regular.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            CategorySortMode.TITLE_DESC -> regular.sortedWith(compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.name })
            CategorySortMode.COUNT_DESC -> regular.sortedByDescending { it.count }
            CategorySortMode.COUNT_ASC -> regular.sortedBy { it.count }
        }
        return virtual + sorted
    }

    @JvmStatic
    fun filterCategories(categories: List<Category>, hiddenCategoryIds: Set<Long>, sortMode: CategorySortMode): List<Category> =
        filterAndSort(categories, hiddenCategoryIds, sortMode)

    /** The average main-axis size of a lazy list's visible items (0 when none is laid out). */
    fun averageItemSize(layoutInfo: androidx.compose.foundation.lazy.LazyListLayoutInfo): Int {
        val items = layoutInfo.visibleItemsInfo
        return if (items.isEmpty()) 0 else items.sumOf { it.size } / items.size
    }
}
