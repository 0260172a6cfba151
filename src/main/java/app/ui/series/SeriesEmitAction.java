package app.ui.series;

import com.bririro.domain.model.Series;

import k8.a_2;
import k8.c_2;
import V7.F_2;

public final class SeriesEmitAction implements a_2 {
    public final int caseIndex;
    public final Series series;
    public final c_2 callback;
    public final SeriesUiState state;

    public SeriesEmitAction(SeriesUiState seriesUiState, c_2 function1, Series series, int i) {
        this.caseIndex = i;
        this.state = seriesUiState;
        this.callback = function1;
        this.series = series;
    }

    public final Object invoke() {
        switch (caseIndex) {
            case 0:
            case 1:
            default:
                // Nothing is emitted in selection mode, for any case index.
                if (!state.isSelectionMode) {
                    callback.invoke(series);
                }
                return F_2.a;
        }
    }
}
