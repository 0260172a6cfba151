package app.ui.series;

import com.bririro.domain.model.Series;

import k0.g0_2;
import k8.a_2;
import k8.c_2;
import V7.F_2;

public final class SeriesSelectionAction implements a_2 {
    public final int caseIndex;
    public final boolean clearSelection;
    public final Series series;
    public final boolean isFavorite;
    public final c_2 onFavoriteId;
    public final c_2 onOtherId;
    public final g0_2 selectedSeries;
    public final SeriesUiState state;

    public SeriesSelectionAction(SeriesUiState seriesUiState, boolean z, Series series, boolean z2, c_2 function1, c_2 function12, g0_2 mutableState, int i) {
        this.caseIndex = i;
        this.state = seriesUiState;
        this.clearSelection = z;
        this.series = series;
        this.isFavorite = z2;
        this.onFavoriteId = function1;
        this.onOtherId = function12;
        this.selectedSeries = mutableState;
    }

    public final Object invoke() {
        Object value;
        switch (caseIndex) {
            case 0:
                c_2 function1;
                Long id;
                value = F_2.a;
                boolean z = state.isSelectionMode;
                Series series = this.series;
                // In selection mode a tap only sets or clears the selected series and never calls
                // a callback.
                if (z) {
                    // When clearSelection is set the stored value becomes null, clearing the
                    // selection.
                    if (clearSelection) {
                        series = null;
                    }
                    selectedSeries.setValue(series);
                    break;
                } else if (isFavorite) {
                    function1 = onFavoriteId;
                    id = series.getId();
                } else {
                    function1 = onOtherId;
                    id = series.getId();
                }
                function1.invoke(id);
                break;
            // Any other index does the same as case 0.
            default:
                c_2 function12;
                Long id2;
                value = F_2.a;
                boolean z2 = state.isSelectionMode;
                Series series2 = this.series;
                if (z2) {
                    if (clearSelection) {
                        series2 = null;
                    }
                    selectedSeries.setValue(series2);
                    break;
                } else if (isFavorite) {
                    function12 = onFavoriteId;
                    id2 = series2.getId();
                } else {
                    function12 = onOtherId;
                    id2 = series2.getId();
                }
                function12.invoke(id2);
                break;
        }
        return value;
    }
}
