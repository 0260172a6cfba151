/*
 * Orders items of several kinds by a rule chosen through an integer mode. Most modes ask the
 * delegate comparator first and compare a key of the items themselves only when it returns 0.
 * Modes 1, 3, 11 and 13 take another SortComparator2 as delegate, so instances can be nested into
 * multi-key chains. Modes 8, 14, 15 and the default branch never call a delegate comparator: mode
 * 8 reads a count map, mode 14 a repository, and the other two use a static sort key. Each branch
 * casts both items and the delegate to the types it expects, so a mismatched mode, delegate or
 * item throws ClassCastException.
 */
package app.sync

import app.filter.ChainedComparator
import app.ordering.CountComparator
import app.library.browse.F1RepositoryImpl
import app.library.browse.LibraryCacheRepository
import app.library.browse.SeriesRepository
import app.sports.redzone.RedZoneGame
import app.ui.movies.MovieComparator
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.Category
import com.bririro.domain.model.LiveChannelVariant
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import com.bririro.domain.model.sports.F1Session

/**
 * Comparator whose behaviour is picked by [mode].
 * - mode: selects the key that is compared.
 * - delegate: the comparator consulted first (ties fall through to the mode's key),
 *   or the helper or lookup map that the mode needs.
 */
class SortComparator2(
    val mode: Int,
    val delegate: Any?
) : Comparator<Any?> {
    /**
     * Any comparator becomes the primary key under mode 10, with ties broken by channel name
     * order.
     */
    constructor(delegate: Comparator<*>) : this(10, delegate)

    override fun compare(a: Any?, b: Any?): Int {
        // The tie-break key applies only when the primary result is exactly 0, so it cannot
        // override an ordering the delegate has already decided.
        return when (mode) {
            0 -> {
                val primary = (delegate as SortComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // Both names are lowercased, so case does not decide ties: "beta" and "Alpha"
                    // compare as "beta" and "alpha", which puts Alpha first.
                    compareValues((a as MovieEntity).name.lowercase(), (b as MovieEntity).name.lowercase())
                }
            }
            1 -> {
                val primary = (delegate as SortComparator2).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // A tie on the delegate's keys falls back to the numeric stream id, giving
                    // equal entries a fixed order.
                    compareValues((a as MovieEntity).streamId, (b as MovieEntity).streamId)
                }
            }
            2 -> {
                val primary = (delegate as SortComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    compareValues((a as SeriesEntity).name.lowercase(), (b as SeriesEntity).name.lowercase())
                }
            }
            3 -> {
                val primary = (delegate as SortComparator2).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // A tie falls back to the series id, so two series that share all earlier keys
                    // still get a fixed order.
                    compareValues((a as SeriesEntity).seriesId, (b as SeriesEntity).seriesId)
                }
            }
            4 -> {
                val primary = (delegate as CategoryComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    compareValues((a as Category).name.lowercase(), (b as Category).name.lowercase())
                }
            }
            5 -> {
                val primary = (delegate as CategoryComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    compareValues((a as Category).name.lowercase(), (b as Category).name.lowercase())
                }
            }
            6 -> {
                val primary = (delegate as CountComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // The arguments are swapped, so larger counts come first: if a has count 5 and
                    // b has count 2, compareValues(2, 5) is negative and a sorts ahead.
                    compareValues((b as Category).count, (a as Category).count)
                }
            }
            7 -> {
                val primary = (delegate as MovieComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    compareValues((a as Movie).name.lowercase(), (b as Movie).name.lowercase())
                }
            }
            8 -> {
                // The delegate here is a lookup table from series id to count, not a comparator.
                val countsById = delegate as Map<Long, Int>
                // An id that is missing from the map counts as 0, so unlisted series sort after
                // every series with a positive count.
                val countB = countsById[(b as Series).id] ?: 0
                val countA = countsById[(a as Series).id] ?: 0
                // Counts are compared b before a, which gives descending order. Equal counts
                // return 0, and a stable sort such as sortedWith keeps those series in their input
                // order.
                compareValues(countB, countA)
            }
            9 -> {
                val primary = (delegate as CategoryComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    compareValues((a as RedZoneGame).gameKey, (b as RedZoneGame).gameKey)
                }
            }
            10 -> {
                val primary = (delegate as Comparator<Any?>).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // Entries are compared by their channel field using the shared NAME_ORDER
                    // comparator, not by the entries themselves.
                    ChannelData.NAME_ORDER.compare((a as SortableEntry).channel, (b as SortableEntry).channel)
                }
            }
            11 -> {
                val primary = (delegate as SortComparator2).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // Within a tie, entries follow their stored order value in ascending order.
                    compareValues((a as SortableEntry).order, (b as SortableEntry).order)
                }
            }
            12 -> {
                val primary = (delegate as ChainedComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // Variants with fewer errors come first once the chained comparator reports a
                    // tie.
                    compareValues((a as LiveChannelVariant).errorCount, (b as LiveChannelVariant).errorCount)
                }
            }
            13 -> {
                val primary = (delegate as SortComparator2).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // Shorter original names sort first: a 5-character name goes ahead of a
                    // 12-character one.
                    compareValues((a as LiveChannelVariant).originalName.length, (b as LiveChannelVariant).originalName.length)
                }
            }
            14 -> {
                val repository = delegate as F1RepositoryImpl
                // A session with no start time becomes Long.MAX_VALUE, so it sorts after every
                // dated session; two undated sessions compare equal.
                val millisA = F1RepositoryImpl.sessionStartMillis(repository, a as F1Session) ?: Long.MAX_VALUE
                val millisB = F1RepositoryImpl.sessionStartMillis(repository, b as F1Session) ?: Long.MAX_VALUE
                compareValues(millisA, millisB)
            }
            15 -> {
                // The arguments are passed b first, so movies sort by descending sortKey.
                compareValues(LibraryCacheRepository.sortKey(b as Movie), LibraryCacheRepository.sortKey(a as Movie))
            }
            16 -> {
                val primary = (delegate as app.library.browse.SortComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    compareValues((a as Movie).name.lowercase(), (b as Movie).name.lowercase())
                }
            }
            17 -> {
                val primary = (delegate as ChainedComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    compareValues((a as Movie).name.lowercase(), (b as Movie).name.lowercase())
                }
            }
            18 -> {
                val primary = (delegate as ChainedComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // The items are pairs, and only the movie held in first is compared; the
                    // second value is ignored.
                    compareValues(((a as Pair<*, *>).first as Movie).name.lowercase(), ((b as Pair<*, *>).first as Movie).name.lowercase())
                }
            }
            19 -> {
                val primary = (delegate as app.library.browse.SortComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    // The arguments are swapped, so the higher rating of each pair's movie comes
                    // first.
                    compareValues(((b as Pair<*, *>).first as Movie).rating, ((a as Pair<*, *>).first as Movie).rating)
                }
            }
            20 -> {
                val primary = (delegate as ChainedComparator).compare(a, b)
                if (primary != 0) {
                    primary
                } else {
                    compareValues((a as Movie).name.lowercase(), (b as Movie).name.lowercase())
                }
            }
            else -> {
                // Every mode outside 0 to 20 lands here and orders series by descending sortKey.
                compareValues(SeriesRepository.sortKey(b as Series), SeriesRepository.sortKey(a as Series))
            }
        }
    }
}
