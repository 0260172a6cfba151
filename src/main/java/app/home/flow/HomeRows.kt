package app.home.flow

import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory

/**
 * Continue watching over several providers' playback histories (FlowCombineLambda case 5): movies and episodes
 * with a resume position, one per title (a series by its series id), kept as the history entries.
 */
object HomeRowSelectors {
    @JvmField val include: (Any) -> Boolean = { (it as PlaybackHistory).contentType != ContentType.LIVE && it.resumePositionMs > 0L }
    @JvmField val key: (Any) -> Any = { (it as PlaybackHistory).let { entry -> entry.contentType to (entry.seriesId ?: entry.contentId) } }
    @JvmField val toItem: (Any) -> Any = { it as PlaybackHistory }
}

/** Playback history newest first (FlowCombineLambda case 5 sorts with kind 7). */
class HomeRowComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = compareValues((b as PlaybackHistory).lastWatchedAt, (a as PlaybackHistory).lastWatchedAt)
}
