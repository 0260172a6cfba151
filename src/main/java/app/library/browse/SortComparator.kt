/*
 * Orders browse and sports items with one comparator whose integer mode picks the type each
 * element is cast to, the key compared and the direction. Every branch goes through compareValues,
 * so a null key sorts first when ascending and last when the arguments are swapped for descending.
 * An element of a different type than its mode expects throws ClassCastException.
 */
package app.library.browse

import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Program
import com.bririro.domain.model.Season
import com.bririro.domain.model.Series
import com.bririro.domain.model.sports.F1DriverSeasonResult
import com.bririro.domain.model.sports.F1LiveEntry
import com.bririro.domain.model.sports.F1Race
import java.util.Comparator

/**
 * Comparators shared by the browse and sports screens, selected by [mode].
 */
class SortComparator(private val mode: Int) : Comparator<Any?> {
    /**
     * The mode is fixed per instance, so every comparison in one sort uses the same rule.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (mode) {
            // Ascending by the Int in each pair's first slot; a non-Int first value throws.
            0 -> compareValues((a as Pair<*, *>).first as Int?, (b as Pair<*, *>).first as Int?)
            // Ascending start time; modes 2, 13 and 14 give the same order.
            1 -> compareValues((a as Program).startTime, (b as Program).startTime)
            2 -> compareValues((a as Program).startTime, (b as Program).startTime)
            // Entries without a position go last.
            3 -> compareValues(
                (a as F1LiveEntry).position ?: Int.MAX_VALUE,
                (b as F1LiveEntry).position ?: Int.MAX_VALUE
            )
            // Latest round first; unparsable rounds count as 0.
            4 -> compareValues(
                (b as F1DriverSeasonResult).round?.toIntOrNull() ?: 0,
                (a as F1DriverSeasonResult).round?.toIntOrNull() ?: 0
            )
            // Earliest round first; unparsable rounds go last.
            5 -> compareValues(
                (a as F1Race).round?.toIntOrNull() ?: Int.MAX_VALUE,
                (b as F1Race).round?.toIntOrNull() ?: Int.MAX_VALUE
            )
            6 -> compareValues((a as Favorite).position, (b as Favorite).position)
            // Descending rating from swapped arguments: with ratings 8.0 and 6.5 the call is
            // compareValues(6.5, 8.0), which is negative, so the 8.0 movie comes first. Modes 9,
            // 10 and 12 do the same.
            7 -> compareValues((b as Movie).rating, (a as Movie).rating)
            // Lowercasing both names makes "alpha" sort before "Beta".
            8 -> compareValues((a as Movie).name.lowercase(), (b as Movie).name.lowercase())
            9 -> compareValues((b as Movie).rating, (a as Movie).rating)
            10 -> compareValues((b as Movie).rating, (a as Movie).rating)
            // Descending by second value; both values must be comparable with each other at
            // runtime.
            11 -> compareValues(
                (b as Pair<*, *>).second as Comparable<*>?,
                (a as Pair<*, *>).second as Comparable<*>?
            )
            12 -> compareValues((b as Movie).rating, (a as Movie).rating)
            13 -> compareValues((a as Program).startTime, (b as Program).startTime)
            14 -> compareValues((a as Program).startTime, (b as Program).startTime)
            15 -> compareValues((a as Series).name.lowercase(), (b as Series).name.lowercase())
            16 -> compareValues((b as Series).rating, (a as Series).rating)
            // Ascending Int map keys; any mode outside 0 to 18 falls to the same rule.
            17 -> compareValues((a as Map.Entry<*, *>).key as Int?, (b as Map.Entry<*, *>).key as Int?)
            18 -> compareValues((a as Season).seasonNumber, (b as Season).seasonNumber)
            else -> compareValues((a as Map.Entry<*, *>).key as Int?, (b as Map.Entry<*, *>).key as Int?)
        }
    }

    /**
     * Only forwards to CategoryFilterHelper; the comparator modes play no part here.
     */
    companion object {
        /** The categories left after [hiddenIds], in [sortMode]'s order (FlowCombineLambda cases 6 and 8). */
        @JvmStatic
        fun sort(categories: List<com.bririro.domain.model.Category>, hiddenIds: Set<Long>, sortMode: com.bririro.domain.model.CategorySortMode) =
            app.util.CategoryFilterHelper.filterAndSort(categories, hiddenIds, sortMode)
    }
}
