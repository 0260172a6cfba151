package app.ui.series;

import k8.a_2;
import k8.c_2;
import V7.F_2;

public final class SeriesNameCallbackAction implements a_2 {
    public final int caseIndex;
    public final c_2 callback;
    public final SeriesUiState state;

    public SeriesNameCallbackAction(c_2 callback, SeriesUiState state, int i) {
        this.caseIndex = i;
        this.callback = callback;
        this.state = state;
    }

    public final Object invoke() {
        String str = state.selectedCategoryId;
        // Every case, including default, passes the selected category id to the callback the same
        // way.
        switch (caseIndex) {
            case 0:
            case 1:
            case 2:
                callback.invoke(str);
                return F_2.a;
            default:
                callback.invoke(str);
                return F_2.a;
        }
    }
}
