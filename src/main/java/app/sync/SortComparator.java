/*
 * Raw Comparator whose mode picks both the element type and the order; it casts both arguments, so
 * a mode used with the wrong element type throws ClassCastException.
 */
package app.sync;

import com.bririro.data.local.entity.CategoryEntity;
import com.bririro.data.local.entity.ChannelEntity;
import com.bririro.data.local.entity.MovieEntity;
import com.bririro.data.local.entity.SeriesEntity;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                // Arguments are swapped, giving the highest rating first; compareValues ranks null
                // below any value, so ratings 8.0, null, 7.5 sort as 8.0, 7.5, null.
                return ComparisonsKt.compareValues(((MovieEntity)o2).getRating(), ((MovieEntity)o1).getRating());
            case 1:
                return ComparisonsKt.compareValues(((SeriesEntity)o2).getRating(), ((SeriesEntity)o1).getRating());
            case 2:
                // Modes 2 to 4 keep the arguments in natural order, so they sort ascending.
                return ComparisonsKt.compareValues(((CategoryEntity) o1).getCategoryId(), ((CategoryEntity) o2).getCategoryId());
            case 3:
                return ComparisonsKt.compareValues(((ChannelEntity) o1).getNumber(), ((ChannelEntity) o2).getNumber());
            case 4:
                return ComparisonsKt.compareValues(((TimedPageOutcome) o1).page, ((TimedPageOutcome) o2).page);
            // Any mode outside 0 to 4 falls back to the same ascending page order as mode 4.
            default:
                return ComparisonsKt.compareValues(((TimedPageOutcome) o1).page, ((TimedPageOutcome) o2).page);
        }
    }
}
