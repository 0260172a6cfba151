/*
 * Sorts favorites, playback history or movies, with the descriptor picking the key and the
 * direction; swapped arguments give descending order. Each case casts both items, so mixing types
 * throws ClassCastException.
 */
package app.ui.movies

import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import java.util.Locale

/**
 * Orders favorites by position, history and movies by most recent or best rated first, or movies by name.
 */
class MovieComparator(
    @JvmField val descriptor: Int
) : java.util.Comparator<Any?>  {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (this.descriptor) {
            0 -> compareValues((o1 as Favorite).position, (o2 as Favorite).position)
            1 -> compareValues((o2 as PlaybackHistory).lastWatchedAt, (o1 as PlaybackHistory).lastWatchedAt)
            // Example: ratings 7.5 and 8.0 give compareValues(8.0, 7.5) > 0, so 8.0 sorts first.
            // compareValues ranks null below any value, so a null sorts last in these swapped
            // cases.
            2 -> compareValues((o2 as Movie).rating, (o1 as Movie).rating)
            3 -> compareValues((o1 as Movie).name.lowercase(Locale.ROOT), (o2 as Movie).name.lowercase(Locale.ROOT))
            4 -> compareValues((o2 as Movie).rating, (o1 as Movie).rating)
            5 -> compareValues((o2 as Movie).lastWatchedAt, (o1 as Movie).lastWatchedAt)
            6 -> compareValues((o1 as Favorite).position, (o2 as Favorite).position)
            else -> compareValues((o1 as Favorite).position, (o2 as Favorite).position)
        }
    }
}
