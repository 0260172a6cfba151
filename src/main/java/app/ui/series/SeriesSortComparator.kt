/*
 * Orders values whose type depends on the sort key, casting both arguments to that type. A key
 * paired with the wrong element type throws ClassCastException.
 */
package app.ui.series

import com.bririro.domain.model.Episode
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Season
import com.bririro.domain.model.Series
import java.util.Locale

class SeriesSortComparator(
    private val sortKey: Int,
) : Comparator<Any?> {
    override fun compare(a1: Any?, a2: Any?): Int {
        return when (sortKey) {
            0 -> compareValues((a1 as Season).seasonNumber, (a2 as Season).seasonNumber)
            1 -> compareValues((a1 as Episode).episodeNumber, (a2 as Episode).episodeNumber)
            2 -> compareValues((a1 as Favorite).position, (a2 as Favorite).position)
            // The arguments are swapped, so the most recently watched entry comes first.
            3 -> compareValues((a2 as PlaybackHistory).lastWatchedAt, (a1 as PlaybackHistory).lastWatchedAt)
            4 -> {
                // Lowercasing with Locale.ROOT makes the order case-insensitive and independent of
                // the device locale, so "alpha" sorts before "Beta".
                val name1 = (a1 as Series).name.lowercase(Locale.ROOT)
                val name2 = (a2 as Series).name.lowercase(Locale.ROOT)
                compareValues(name1, name2)
            }
            // Swapped like key 3, so the highest rating sorts first.
            5 -> compareValues((a2 as Series).rating, (a1 as Series).rating)
            // Key 6 and every unlisted key fall back to ascending favorite position, the same as
            // key 2.
            6 -> compareValues((a1 as Favorite).position, (a2 as Favorite).position)
            else -> compareValues((a1 as Favorite).position, (a2 as Favorite).position)
        }
    }
}
