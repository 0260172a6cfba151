package app.browse.filter

import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory

/**
 * The recent live channels over several providers' playback histories (FlowCombineLambda case 1): live entries,
 * one per channel, as channel ids (the home's recent channels, CategoryContentSteps.recentChannelIds).
 */
object ItemRowSelectors {
    @JvmField val include: (Any) -> Boolean = { (it as PlaybackHistory).contentType == ContentType.LIVE }
    @JvmField val key: (Any) -> Any = { (it as PlaybackHistory).contentId }
    @JvmField val toItem: (Any) -> Any = { (it as PlaybackHistory).contentId }
}

/** Playback history newest first (FlowCombineLambda case 1 sorts with kind 2), so the latest watch of a channel is kept. */
class ItemRowComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = compareValues((b as PlaybackHistory).lastWatchedAt, (a as PlaybackHistory).lastWatchedAt)
}
