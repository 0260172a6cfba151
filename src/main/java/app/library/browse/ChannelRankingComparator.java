/*
 * Orders movies or series by descending rank looked up in a shared id-to-rank map, for use in
 * sorting.
 */
package app.library.browse;

import com.bririro.domain.model.Movie;
import com.bririro.domain.model.Series;

import java.util.Comparator;
import java.util.LinkedHashMap;

// Compares movies (mode 0) or series (any other mode) by their rank in the map; missing ranks count as 0.
public final class ChannelRankingComparator implements Comparator {
    public final int switching;
    /**
     * Stored by reference and read on every comparison, so changes to the map between compares
     * change the order.
     */
    public final LinkedHashMap rankById;

    public ChannelRankingComparator(LinkedHashMap rankById, int switching) {
        this.switching = switching;
        this.rankById = rankById;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (switching) {
            case 0: {
                Integer rankB = (Integer) rankById.get(((Movie) b).getId());
                Integer boxedRankB = rankB != null ? rankB.intValue() : 0;
                Integer rankA = (Integer) rankById.get(((Movie) a).getId());
                // b's rank is passed first, giving descending order: with a ranked 3 and b ranked
                // 5, compareValues(5, 3) is positive, so b sorts before a.
                return kotlin.comparisons.ComparisonsKt.compareValues(boxedRankB, rankA != null ? rankA.intValue() : 0);
            }
            default: {
                Integer rankB = (Integer) rankById.get(((Series) b).getId());
                Integer boxedRankB = rankB != null ? rankB.intValue() : 0;
                Integer rankA = (Integer) rankById.get(((Series) a).getId());
                return kotlin.comparisons.ComparisonsKt.compareValues(boxedRankB, rankA != null ? rankA.intValue() : 0);
            }
        }
    }
}
