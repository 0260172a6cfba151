/*
 * Passes the state's selected category id to a callback.
 */
package app.ui.series;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SeriesNameCallbackAction implements Function0 {
    public final int caseIndex;
    public final Function1 callback;
    public final SeriesUiState state;

    public SeriesNameCallbackAction(Function1 callback, SeriesUiState state, int i) {
        this.caseIndex = i;
        this.callback = callback;
        this.state = state;
    }

    public final Object invoke() {
        // The id is read when invoke runs, from the state captured at construction; every
        // caseIndex then makes the same single callback call and returns Unit.
        String str = state.selectedCategoryId;
        switch (caseIndex) {
            case 0:
            case 1:
            case 2:
                callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            default:
                callback.invoke(str);
                return kotlin.Unit.INSTANCE;
        }
    }
}
