/*
 * A Comparator whose constructor kind picks one of many orderings, each for its own element type.
 * compare casts both arguments to that type, so passing another type throws ClassCastException.
 * Kinds 0 to 22 each have a branch, and every other kind falls to the OrderedEntry ordering.
 * Several kinds sort in descending order by comparing b against a. Kind 10 builds fresh
 * comparators of kinds 13 and 14 to pick each list's best candidate, so those three kinds must
 * stay in step.
 */
package app.sort

import app.cast.CastMember
import app.cast.CastOrder
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import app.entry.PrioritizedEntry
import app.lazy.IndexedItem
import app.lazy.RankedItem
import app.node.LayoutTreeNode
import app.order.OrderedEntry
import app.runtime.LocatedEntry
import app.score.ScoredItem
import app.setup.ProviderSetupSyncAction
import app.text.StreamToken
import app.timeline.TimedEntry
import app.timeline.WrappedEntry
import app.track.RankedTrack
import app.track.StreamDescription
import app.track.TrackCandidate
import app.track.TrackEntry
import app.track.TrackOrderings
import java.util.Collections
import java.util.Comparator

class SortComparator(private val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            // Kind 0 orders channel states by name in ascending order.
            0 -> (a as ChannelPickerState).name.compareTo((b as ChannelPickerState).name)

            1 -> {
                val captionExposure = a as ProviderSetupSyncAction
                val captionExposure2 = b as ProviderSetupSyncAction
                // Descending secondCount, with ascending firstKey and then secondKey as
                // tie-breakers.
                var cmp = captionExposure2.secondCount.compareTo(captionExposure.secondCount)
                if (cmp == 0) {
                    cmp = captionExposure.firstKey.compareTo(captionExposure2.firstKey)
                    if (cmp == 0) {
                        cmp = captionExposure.secondKey.compareTo(captionExposure2.secondKey)
                    }
                }
                cmp
            }

            2 -> {
                val captionExposure = a as ProviderSetupSyncAction
                val captionExposure2 = b as ProviderSetupSyncAction
                // Unlike kind 1, every key here is descending: firstCount, then firstKey, then
                // secondKey.
                var cmp = captionExposure2.firstCount.compareTo(captionExposure.firstCount)
                if (cmp == 0) {
                    cmp = captionExposure2.firstKey.compareTo(captionExposure.firstKey)
                    if (cmp == 0) {
                        cmp = captionExposure2.secondKey.compareTo(captionExposure.secondKey)
                    }
                }
                cmp
            }

            3 -> {
                val member = a as CastMember
                val member2 = b as CastMember
                // Cast members are ordered by the sort key in their details, as
                // CastOrder.compareKeys decides.
                CastOrder.compareKeys(member.details.sortKey, member2.details.sortKey)
            }

            4 -> {
                val byteArray = a as ByteArray
                val byteArray2 = b as ByteArray
                // Arrays of different lengths are ordered by size alone, shorter first. Equal
                // lengths are compared byte by byte as signed values, so [1, 2] against [1, 5]
                // gives -3, and byte -1 sorts before 0.
                if (byteArray.size == byteArray2.size) {
                    for (i in byteArray.indices) {
                        val diff = byteArray[i] - byteArray2[i]
                        if (diff != 0) return diff
                    }
                    0
                } else {
                    byteArray.size - byteArray2.size
                }
            }

            5 -> {
                // Comparing b's rank with a's gives descending rank order.
                val item = a as RankedItem
                (b as RankedItem).rank.compareTo(item.rank)
            }

            6 -> (a as IndexedItem).index.compareTo((b as IndexedItem).index)

            7 -> {
                // Higher priority sorts first; the result is b's priority minus a's.
                val entry = a as PrioritizedEntry
                (b as PrioritizedEntry).priority - entry.priority
            }

            8 -> {
                // -1 marks a missing value and sorts before every other value.
                val first = a as Int
                val second = b as Int
                // Example: (-1, 4) gives -1, (4, -1) gives 1, and (7, 3) gives 4.
                var result = -1
                if (first == -1) {
                    if (second == -1) {
                        result = 0
                    }
                } else {
                    result = if (second == -1) 1 else first - second
                }
                result
            }

            9 -> {
                // Only the first element of each list is compared, by its TrackEntry position.
                val list = a as List<*>
                val list2 = b as List<*>
                (list[0] as TrackEntry).position.compareTo((list2[0] as TrackEntry).position)
            }

            10 -> {
                val list = a as List<TrackCandidate>
                val list2 = b as List<TrackCandidate>
                // Orders first by the two lists' best candidates under kind 13, then by list size,
                // then by their best candidates under kind 14. The compareCandidates result is
                // compared with 0, so only its sign counts.
                ComparisonChain.start().compare(
                    TrackCandidate.compareCandidates(
                        Collections.max(list, SortComparator(13)),
                        Collections.max(list2, SortComparator(13)),
                    ),
                    0,
                ).compare(list.size, list2.size)
                    .compare(
                        Collections.max(list, SortComparator(14)),
                        Collections.max(list2, SortComparator(14)),
                        SortComparator(14),
                    )
                    .result()
            }

            11 -> {
                val list = a as List<RankedTrack>
                val list2 = b as List<RankedTrack>
                // The greatest RankedTrack in each list, by natural ordering, decides the order;
                // an empty list makes Collections.max throw NoSuchElementException.
                Collections.max(list).compareWith(Collections.max(list2))
            }

            12 -> {
                // As in kind 9, only the first StreamDescription of each list is compared.
                val list = a as List<*>
                val list2 = b as List<*>
                (list[0] as StreamDescription).compareWith(list2[0] as StreamDescription)
            }

            13 -> TrackCandidate.compareCandidates(a as TrackCandidate, b as TrackCandidate)

            14 -> {
                val candidate = a as TrackCandidate
                val candidate2 = b as TrackCandidate
                // The ordering depends only on a: the default order when a matches both limits and
                // capabilities, and the reversed order otherwise.
                val ordering: Ordering<Int> = if (candidate.matchesLimits && candidate.matchesCapabilities) {
                    TrackOrderings.DEFAULT_ORDERING
                } else {
                    TrackOrderings.DEFAULT_ORDERING.reverse()
                }
                // When a's settings are enabled, primaryValue is compared first in reversed
                // default order. After that, secondaryValue and then primaryValue are compared
                // with the chosen ordering.
                val chain = ComparisonChain.start()
                val value = candidate.primaryValue
                (
                    if (candidate.settings.enabled) {
                        chain.compare(value, candidate2.primaryValue, TrackOrderings.DEFAULT_ORDERING.reverse())
                    } else {
                        chain
                    }
                    ).compare(candidate.secondaryValue, candidate2.secondaryValue, ordering)
                    .compare(value, candidate2.primaryValue, ordering)
                    .result()
            }

            15 -> {
                val originalToken = a as StreamToken
                val probeToken = b as StreamToken
                originalToken.index - probeToken.index
            }

            16 -> {
                val originalToken = a as StreamToken
                val probeToken = b as StreamToken
                originalToken.weight.compareTo(probeToken.weight)
            }

            17 -> {
                val node = a as LayoutTreeNode
                val node2 = b as LayoutTreeNode
                val order = node.delegate.measurement.layerOrder
                val order2 = node2.delegate.measurement.layerOrder
                // Nodes sort by layerOrder, and equal layers fall back to placementOrder.
                if (order == order2) node.placementOrder().compareTo(node2.placementOrder()) else order.compareTo(order2)
            }

            18 -> (a as LocatedEntry).location.compareTo((b as LocatedEntry).location)

            19 -> {
                val pair = a as Pair<Int, Int>
                val pair2 = b as Pair<Int, Int>
                // Orders pairs by span (second minus first), ascending: (2, 5) has span 3 and (1,
                // 2) has span 1, so (2, 5) sorts after.
                pair.second - pair.first - (pair2.second - pair2.first)
            }

            20 -> {
                // Comparing b's score with a's puts higher scores first.
                val item = a as ScoredItem
                (b as ScoredItem).score.compareTo(item.score)
            }

            21 -> (a as WrappedEntry).entry.position.compareTo((b as WrappedEntry).entry.position)

            22 -> (a as TimedEntry).time.compareTo((b as TimedEntry).time)

            else -> {
                val entry = a as OrderedEntry
                val entry2 = b as OrderedEntry
                // Any kind not matched above lands here: ascending order, with key breaking ties.
                val cmp = entry.order.compareTo(entry2.order)
                if (cmp == 0) entry.key.compareTo(entry2.key) else cmp
            }
        }
    }
}
