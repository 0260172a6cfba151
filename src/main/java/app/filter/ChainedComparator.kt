/*
 * Compares arbitrary items with one strategy chosen by mode, casting the untyped primary and
 * secondary to whatever that mode expects. A caller must pair each mode with matching argument
 * types, or a ClassCastException is thrown during sorting. Modes 0, 1, 2, 5 and 6 and the fallback
 * branch first ask the comparator in primary and consult secondary only when it returns 0. Mode 3
 * orders by a position map, and mode 4 orders by ranker score alone.
 */
package app.filter

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import com.bririro.domain.model.LiveChannelVariant
import com.bririro.domain.model.Movie
import app.library.browse.ChannelPresentationSettings
import com.bririro.data.ranking.LiveVariantRanker
import com.bririro.data.ranking.MovieRanker
import decoder.DecoderNameFilter
import java.util.Locale

/**
 * Comparator for several sort orders; [mode] selects the order. Most modes
 * break ties left by the comparator held in [primary] using [secondary].
 */
internal class ChainedComparator(
    private val primary: Any,
    private val mode: Int,
    private val secondary: Any,
) : Comparator<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any, o2: Any): Int {
        return when (mode) {
            0 -> {
                var compare = (primary as Comparator<Any>).compare(o1, o2)
                if (compare == 0) {
                    val keySelector = secondary as (Any) -> String
                    // Ties go to the shorter key, so "ab" sorts before "abc".
                    compare = compareValues(keySelector(o1).length, keySelector(o2).length)
                }
                compare
            }
            1 -> {
                var compare = (primary as Comparator<Any>).compare(o1, o2)
                if (compare == 0) {
                    val keySelector = secondary as (Any) -> String
                    // Lower-casing with Locale.ROOT keeps this tie-break case-insensitive and
                    // independent of the device language.
                    compare = compareValues(
                        keySelector(o1).lowercase(Locale.ROOT),
                        keySelector(o2).lowercase(Locale.ROOT),
                    )
                }
                compare
            }
            2 -> {
                var compare = (primary as Comparator<Any>).compare(o1, o2)
                if (compare == 0) {
                    // Rank 0 sorts first; the preference decides whether matching names go first or last.
                    val first = o1 as MediaCodecInfo
                    val preference = secondary as Enum<*>
                    // Ordinal 0 ranks both items 0, leaving the tie. Ordinal 1 sends names matched
                    // by DecoderNameFilter after unmatched ones, and ordinals 2 and 3 do the
                    // reverse. For example, with ordinal 1, if the first name matches and the
                    // second does not, the ranks are 1 and 0, so the first item sorts later.
                    val firstRank = when (preference.ordinal) {
                        0 -> 0
                        1 -> if (DecoderNameFilter.matches(first.name)) 1 else 0
                        2, 3 -> if (!DecoderNameFilter.matches(first.name)) 1 else 0
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val second = o2 as MediaCodecInfo
                    val secondRank = when (preference.ordinal) {
                        0 -> 0
                        1 -> if (DecoderNameFilter.matches(second.name)) 1 else 0
                        2, 3 -> if (!DecoderNameFilter.matches(second.name)) 1 else 0
                        else -> throw NoWhenBranchMatchedException()
                    }
                    compare = compareValues(firstRank, secondRank)
                }
                compare
            }
            3 -> {
                val keySelector = secondary as (Any) -> Any?
                val order = primary as LinkedHashMap<Any?, Int>
                compareValues(
                    order[keySelector(o1)] ?: Int.MAX_VALUE,
                    order[keySelector(o2)] ?: Int.MAX_VALUE,
                )
            }
            4 -> {
                // Descending by variant score.
                val variant = o2 as LiveChannelVariant
                val settings = secondary as ChannelPresentationSettings
                val ranker = primary as LiveVariantRanker
                // The operands are swapped, with o2 scored first, so the higher score sorts first.
                // If o1 scores 5 and o2 scores 3, compareValues(3, 5) is negative and o1 leads.
                compareValues(
                    ranker.score(variant, settings.preferenceMode),
                    ranker.score(o1 as LiveChannelVariant, settings.preferenceMode),
                )
            }
            5 -> {
                var compare = (primary as Comparator<Any>).compare(o1, o2)
                if (compare == 0) {
                    val movie = o2 as Movie
                    // Among items tied by primary, the same swapped order puts the higher
                    // MovieRanker score first.
                    compare = compareValues((secondary as MovieRanker).score(movie), secondary.score(o1 as Movie))
                }
                compare
            }
            6 -> {
                var compare = (primary as Comparator<Any>).compare(o1, o2)
                if (compare == 0) {
                    // Here each item is a Pair, and only its first element, a Movie, is scored.
                    val movie = (o2 as Pair<*, *>).first as Movie
                    compare = compareValues(
                        (secondary as MovieRanker).score(movie),
                        secondary.score((o1 as Pair<*, *>).first as Movie),
                    )
                }
                compare
            }
            else -> {
                // Any mode value not listed above behaves exactly like mode 5.
                var compare = (primary as Comparator<Any>).compare(o1, o2)
                if (compare == 0) {
                    val movie = o2 as Movie
                    compare = compareValues((secondary as MovieRanker).score(movie), secondary.score(o1 as Movie))
                }
                compare
            }
        }
    }
}
