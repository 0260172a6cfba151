/*
 * Handles an action on one series. In selection mode it stores the series, or null, in a Compose
 * MutableState; otherwise it sends the series id to either the favorite or the other id callback.
 * Both branches of the caseIndex switch do the same thing and return Unit.
 */
package app.ui.series;

import com.bririro.domain.model.Series;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SeriesSelectionAction implements Function0 {
    public final int caseIndex;
    public final boolean clearSelection;
    public final Series series;
    public final boolean isFavorite;
    public final Function1 onFavoriteId;
    public final Function1 onOtherId;
    public final MutableState selectedSeries;
    public final SeriesUiState state;

    /**
     * Parameter order differs from field order: z is clearSelection, z2 is isFavorite, and the two
     * Function1 values arrive favorite first.
     */
    public SeriesSelectionAction(SeriesUiState seriesUiState, boolean z, Series series, boolean z2, Function1 function1, Function1 function12, MutableState mutableState, int i) {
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
                Function1 function1;
                Long id;
                value = kotlin.Unit.INSTANCE;
                // Selection mode comes from the state captured at construction, so a later change
                // to uiState is not seen by this object.
                boolean z = state.isSelectionMode;
                Series series = this.series;
                if (z) {
                    // With clearSelection set, the MutableState is cleared to null instead of
                    // holding the series; in selection mode with clearSelection false, it stores
                    // this series.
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
            default:
                Function1 function12;
                Long id2;
                value = kotlin.Unit.INSTANCE;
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
