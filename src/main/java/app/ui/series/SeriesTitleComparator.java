/*
 * Orders series by SeriesViewModel.sortKey in descending order.
 */
package app.ui.series;

import com.bririro.app.ui.screens.series.SeriesViewModel;
import com.bririro.domain.model.Series;

import java.util.Comparator;

import kotlin.ranges.RangesKt;

public final class SeriesTitleComparator implements Comparator {
    public final int caseIndex;
    public final SeriesViewModel viewModel;

    public SeriesTitleComparator(SeriesViewModel seriesViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = seriesViewModel;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
            case 1:
            default:
                Series series = (Series) obj2;
                // The arguments are swapped, second key before first, which reverses the order:
                // with keys A and B, compare(A, B) returns compareValues(B, A) > 0, so B comes
                // first. compareValues ranks null below any value, so null keys go last.
                return kotlin.comparisons.ComparisonsKt.compareValues(SeriesViewModel.sortKey(series), SeriesViewModel.sortKey((Series) obj));
        }
    }
}
