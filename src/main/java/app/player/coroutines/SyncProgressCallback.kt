package app.player.coroutines

import com.bririro.domain.model.Favorite
import com.bririro.domain.model.PlaybackHistory

/**
 * The orders StageCollector sorts its lists in, by [kind]: the watch history most recent first (10, 14), the
 * favourites in the user's order (9, 11, 12; the earlier added first among equals). Kinds 15 and 16 are ItemOrder's
 * (FlattenedListEmitter, CombinedListTransform): the watch history most recent first, as 10 and 14.
 */
class SyncProgressCallback(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        10, 14, 15, 16 -> (b as PlaybackHistory).lastWatchedAt.compareTo((a as PlaybackHistory).lastWatchedAt)
        else -> compareValuesBy(a as Favorite, b as Favorite, { it.position }, { it.addedAt })
    }
}
