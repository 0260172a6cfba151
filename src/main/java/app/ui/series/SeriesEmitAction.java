/*
 * Passes its captured series to a callback unless the captured UI state is in selection mode.
 */
package app.ui.series;

import com.bririro.domain.model.Series;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SeriesEmitAction implements Function0 {
    public final int caseIndex;
    public final Series series;
    public final Function1 callback;
    public final SeriesUiState state;

    public SeriesEmitAction(SeriesUiState seriesUiState, Function1 function1, Series series, int i) {
        this.caseIndex = i;
        this.state = seriesUiState;
        this.callback = function1;
        this.series = series;
    }

    public final Object invoke() {
        // caseIndex is stored, but every value takes the same path. isSelectionMode is read from
        // the state given at construction, not from a live source.
        switch (caseIndex) {
            case 0:
            case 1:
            default:
                if (!state.isSelectionMode) {
                    callback.invoke(series);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
