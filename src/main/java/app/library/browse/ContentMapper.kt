/*
 * Maps one argument to a result chosen by the kind fixed at construction, so a single class stands
 * in for many different one-argument lambdas. These cover cursor keys for movie and series browse
 * rows, name selectors, predicates and keys over favorites and playback history, shoot-out and
 * goal-event keys, and a few Compose callbacks for drawing, overscroll and progress semantics.
 * Most branches cast the argument to the one type they expect. kind is the only field, and invoke
 * never changes it, so repeated calls on one instance always take the same branch.
 */
package app.library.browse

import android.content.Context
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.progressBarRangeInfo
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.PlaybackHistoryLiteEntity
import com.bririro.data.local.entity.SeriesBrowseEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import com.bririro.domain.model.sports.GoalEvent
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.ShootoutAttempt

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class ContentMapper(
    private val kind: Int,
) : Function1<Any, Any?> {

    /**
     * Dispatches on kind alone; an argument of the wrong type for the chosen branch makes its cast
     * throw.
     */
    override operator fun invoke(PI: Any): Any? {
        return when (this.kind) {
            0 -> {
                val m = PI as MovieBrowseEntity
                // A missing release date becomes an empty string, so the cursor always receives a
                // non-null date.
                FreshCursor(m.addedAt, m.releaseDate ?: "", m.name, m.id)
            }

            1 -> { 
                val r: Movie = PI as Movie
                r.name
            }

            2 -> {
                // Yields true only when the pair's second value is a number above zero; a null or
                // non-numeric second value makes the cast throw.
                val galdefunct = PI as Pair<*, *>
                (galdefunct.second as Number).toFloat() > 0.0f
            }

            3 -> {
                val galdefunct = PI as Pair<*, *>
                val a = galdefunct.first as Movie
                a
            }

            4 -> {
                val g = PI as FavoriteEntity
                // True for favorites that belong to no group.
                g.groupId == null
            }

            5 -> {
                (PI as FavoriteEntity).contentId
            }

            6 -> {
                (PI as PlaybackHistoryLiteEntity).contentType == ContentType.MOVIE
            }

            7 -> {
                (PI as PlaybackHistoryLiteEntity).contentId
            }

            8 -> {
                (PI as PlaybackHistoryLiteEntity).contentType == ContentType.MOVIE
            }

            9 -> {
                (PI as PlaybackHistoryLiteEntity).contentType == ContentType.MOVIE
            }

            10 -> {
                (PI as PlaybackHistoryLiteEntity).contentId
            }

            11 -> {
                val x = PI as SeriesBrowseEntity
                RatingCursor2(x.rating, x.name, x.id)
            }

            12 -> {
                val f = PI as SeriesBrowseEntity
                FreshCursor2(f.lastModified, f.name, f.id)
            }

            13 -> {
                val f = PI as FavoriteEntity
                f.groupId == null
            }

            14 -> {
                val f = PI as FavoriteEntity
                f.contentId
            }

            15 -> {
                val b = PI as PlaybackHistoryLiteEntity
                // Treats both whole series and single episodes as series history.
                b.contentType == ContentType.SERIES || b.contentType == ContentType.SERIES_EPISODE
            }

            16 -> {
                val p = PI as PlaybackHistoryLiteEntity
                // Counts an entry as resumable when it has a position and is not near the end.
                // With a total of 100000 ms the cutoff is 95000, so 94000 passes and 96000 does
                // not. A total of zero or less skips the cutoff, so any positive position passes.
                p.resumePositionMs > 0 && (p.totalDurationMs <= 0 || p.resumePositionMs < (p.totalDurationMs * 0.95f).toLong())
            }

            17 -> {
                val l = PI as PlaybackHistoryLiteEntity
                // Entries with a series id key on that series, so its episodes share one key; the
                // others key on their own content id.
                l.seriesId ?: l.contentId
            }

            18 -> {
                val z = PI as PlaybackHistoryLiteEntity
                z.contentType == ContentType.SERIES || z.contentType == ContentType.SERIES_EPISODE
            }

            19 -> {
                val s: Series = PI as Series
                s.name
            }

            20 -> {
                val r = PI as SeriesBrowseEntity
                NameCursor2(r.name, r.id)
            }

            21 -> {
                val a = PI as ShootoutAttempt
                a.order
            }

            22 -> {
                (PI as ShootoutAttempt).side != GoalSide.AWAY
            }

            23 -> {
                (PI as GoalEvent).penaltyShootout
            }

            24 -> {
                val n = PI as GoalEvent
                // A goal with no minute maps to Int.MAX_VALUE, so when this is used as an
                // ascending sort key those goals come after every timed goal.
                n.minute ?: Int.MAX_VALUE
            }

            25 -> {
                (PI as androidx.compose.ui.node.LayoutNodeDrawScope).drawContent()
                // Draws the node's own content, then returns Unit like the other callback
                // branches.
                Unit
            }

            26 -> {
                Unit
            }

            27 -> {
                Unit
            }

            28 -> {
                PI as androidx.compose.runtime.CompositionLocalMap
                // Reads the context, density and overscroll configuration from the composition
                // locals. It builds an Android edge-effect overscroll from the configuration's
                // glow colour and padding, or returns null when no configuration is present.
                val context = PI[androidx.compose.ui.platform.LocalContext] as Context
                val e = PI[androidx.compose.ui.platform.LocalDensity] as androidx.compose.ui.unit.Density
                val x0 = PI[androidx.compose.foundation.LocalOverscrollConfiguration] as androidx.compose.foundation.OverscrollConfiguration?
                if (x0 == null) null
                else androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect(context, e, x0.glowColor, x0.drawPadding)
            }

            else -> {
                (PI as androidx.compose.ui.semantics.SemanticsPropertyReceiver).progressBarRangeInfo = androidx.compose.ui.semantics.ProgressBarRangeInfo.Indeterminate
                // Any kind not matched above, negative values included, ends here and marks the
                // receiver's progress bar as indeterminate.
                Unit
            }
        }
    }
}
