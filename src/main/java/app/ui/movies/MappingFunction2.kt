/*
 * Bundles many two-argument functions into one Function2 class, with the branch chosen by the kind
 * given at construction; invoke casts both arguments to the types that branch needs. Branches copy
 * movies and series with a new favorite flag, build list keys, forward to composable content, fold
 * coroutine context elements and save annotated text. The folding branches take the accumulator
 * first and the element second, the shape CoroutineContext.fold expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.movies

import app.ui.components.SharedComposables
import app.ui.player.ChannelInfoMenuEntry
import app.ui.widgets.CardComposables
import app.ui.widgets.ListComposables
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Episode
import com.bririro.domain.model.LiveChannelVariant
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import com.bririro.domain.model.sports.F1LiveEntry
import com.bririro.domain.model.sports.F1RaceResult
import com.bririro.domain.model.sports.RankedTeam
import com.bririro.domain.model.sports.SportsGame
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MappingFunction2(private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0, 1, 2, 3 -> (p1 as Movie).copy(isFavorite = p2 as Boolean)
            4 -> (p2 as ChannelInfoMenuEntry).key
            5 -> {
                val channel = p2 as Channel
                "recent:${channel.id}:${channel.streamId}:${channel.epgChannelId ?: ""}"
            }
            6 -> Unit
            7 -> (p2 as LiveChannelVariant).rawChannelId
            8 -> (p2 as Episode).id
            9 -> SharedComposables.itemContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
            10 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Builds a comma-separated list: when the accumulator is empty the element stands
                // alone, and later elements are appended after ", ".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            11 -> {
                // Same merge as CoroutineContext.plus: the interceptor always ends up last.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing any element with the same key first makes the new element replace it
                // rather than appear twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            12, 13, 14, 15, 16, 17, 18, 19 -> (p1 as Series).copy(isFavorite = p2 as Boolean)
            20 -> CardComposables.primaryContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
            21 -> CardComposables.secondaryContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
            22 -> ListComposables.bodyContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
            23 -> ListComposables.headerContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
            24 -> ListComposables.footerContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
            25 -> "live-${(p2 as F1LiveEntry).driverNumber}"
            26 -> {
                val result = p2 as F1RaceResult
                "res-${result.position}-${result.driverCode}"
            }
            27 -> "rank-${(p2 as RankedTeam).teamId}"
            28 -> (p2 as SportsGame).id
            else -> {
                val link = p2 as androidx.compose.ui.text.AnnotatedString
                // Saves a two-element list: the plain text first, then the annotations saved
                // through the given SaverScope.
                arrayListOf(link.text, androidx.compose.ui.text.save(link.annotations, androidx.compose.ui.text.AnnotationRangeListSaver, p1 as androidx.compose.runtime.saveable.SaverScope))
            }
        }
    }
}
