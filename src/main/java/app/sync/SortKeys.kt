package app.sync

import app.filter.ChainedComparator
import com.bririro.domain.model.Channel

/** SortComparator2 under the name its category orders are built by (CategoryGroupBuilder's mode 6). */
typealias CategoryComparator = SortComparator2

/** A channel and its place in a list, as SortComparator2's modes 10 and 11 order them. */
class SortableEntry(val channel: Channel, val order: Int)

/** The channel orders that SortComparator2 falls back to. */
object ChannelData {
    /** Channels by name, case ignored. */
    val NAME_ORDER: Comparator<Channel> = compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
}

/** [ChainedComparator.compare] for the nullable values SortComparator2 hands on (its items are never null). */
internal fun ChainedComparator.compare(a: Any?, b: Any?): Int = compare(a!!, b!!)
