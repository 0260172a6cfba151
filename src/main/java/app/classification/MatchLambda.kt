/*
 * Packs many small unrelated functions into one Function1 class, choosing the body by the variant
 * integer passed at construction. Channel-matching variants build or read MatchRank values and
 * rewrite regex matches. Others set Compose semantics, rebuild scroll states from saved
 * two-element lists, unwrap exception causes, format bytes, build keys and test categories,
 * strings or files. The input is cast to the type each variant expects, so a wrong argument type
 * throws ClassCastException.
 */
package app.classification

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.browse.filter.ChannelGroup
import app.browse.filter.Status2
import app.ui.compose.CategoryInfo
import app.ui.compose.VodCategoryOption
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.io.File

/* Shared function object; [variant] selects which lambda body runs. */
class MatchLambda(val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            // Score is negated so that an ascending sort on this key puts higher scores first.
            0 -> -(obj as MatchRank).score
            1 -> (obj as MatchRank).tokenCount
            2 -> (obj as MatchRank).nameLength
            3 -> {
                val matchResultData = obj as MatchResult
                // Used as a regex replacement: the whole match is kept when its first group is one
                // of the noise words, otherwise it becomes a single space.
                if (ChannelMatcher.lazyNoiseWords.contains(matchResultData.groupValues[1])) matchResultData.value else " "
            }
            4 -> {
                val channel = obj as Channel
                val normalizeName = ChannelMatcher.normalizeName(channel.name)
                // The check is case-sensitive on the normalized name; channels without either
                // spelling give null so they can be dropped.
                if (!normalizeName.contains("REDZONE", false) && !normalizeName.contains("RED ZONE", false)) {
                    null
                } else {
                    // For example "NFL REDZONE" ranks with score 0, 2 tokens and length 11.
                    Pair(channel, MatchRank(0, 0, normalizeName.split(' ').size, normalizeName.length))
                }
            }
            5 -> {
                (obj as SemanticsPropertyReceiver).selectableGroup()
                Unit
            }
            6 -> {
                (obj as SemanticsPropertyReceiver).set(SemanticsProperties.Heading, Unit)
                Unit
            }
            7 -> (obj as VodCategoryOption).name
            8 -> (obj as CategoryInfo).name
            9 -> null
            10 -> {
                val list = obj as List<*>
                // The list is read as first visible item index then scroll offset, so [5, 120]
                // restores item 5 scrolled 120 pixels.
                LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            11 -> {
                val list2 = obj as List<*>
                LazyListState((list2[0] as Number).toInt(), (list2[1] as Number).toInt())
            }
            12 -> (obj as Throwable).cause
            13 -> (obj as Throwable).cause
            14 -> {
                val list3 = obj as List<*>
                // Same two-element layout as the list variants, restoring a grid instead.
                LazyGridState((list3[0] as Number).toInt(), (list3[1] as Number).toInt())
            }
            15 -> {
                val list4 = obj as List<*>
                LazyGridState((list4[0] as Number).toInt(), (list4[1] as Number).toInt())
            }
            16 -> emptyList<Any?>()
            17 -> -1
            18 -> {
                val matchResultData2 = obj as MatchResult
                matchResultData2.groupValues[1] + matchResultData2.groupValues[2] + "/<redacted>/<redacted>" + matchResultData2.groupValues[3]
            }
            19 -> (obj as MatchResult).groupValues[1] + "<redacted>"
            20 -> (obj as Throwable).cause
            // A negative byte prints as its unsigned value, so -1 gives "ff" and 10 gives "0a".
            21 -> String.format("%02x", obj as Byte)
            22 -> {
                val channelGroup = obj as ChannelGroup
                "${channelGroup.keyPrefix}:${channelGroup.keyMiddle}:${channelGroup.keySuffix}"
            }
            23 -> (obj as Status2).name
            24 -> obj as String
            25 -> (obj as Channel).id
            26 -> (obj as Category).id != -999L
            27 -> (obj as Category).count > 0
            28 -> (obj as String).length > 0
            else -> (obj as File).isFile
        }
    }
}
