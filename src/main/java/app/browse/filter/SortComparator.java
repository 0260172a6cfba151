/*
 * Comparator whose kind picks the ordering: kind 0 defers to FavoriteOrdering's position
 * comparison, and other kinds order playback history newest first.
 */
package app.browse.filter;

import com.bririro.domain.model.Favorite;
import com.bririro.domain.model.PlaybackHistory;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object other) {
        switch (this.kind) {
            case 0: {
                Integer position = ((Favorite) obj).getPosition();
                return app.favorites.FavoriteOrdering.compareByPosition((Favorite) other, position);
            }
            case 1:
                // The arguments are swapped to reverse the order: lastWatchedAt 200 sorts before
                // 100, and compareValues ranks null lowest, so entries without a time go last.
                return kotlin.comparisons.ComparisonsKt.compareValues(((PlaybackHistory) other).getLastWatchedAt(), ((PlaybackHistory) obj).getLastWatchedAt());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((PlaybackHistory) other).getLastWatchedAt(), ((PlaybackHistory) obj).getLastWatchedAt());
        }
    }
}
