/*
 * Sends the captured series' id, boxed as a Long, to one of two callbacks depending on a flag
 * fixed at construction.
 */
package app.ui.series;

import com.bririro.domain.model.Series;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SeriesIdCallbackAction implements Function0 {
    public final int caseIndex;
    public final boolean isFavorite;
    public final Function1 onFavoriteId;
    public final Series series;
    public final Function1 onOtherId;

    public SeriesIdCallbackAction(boolean z, Function1 function1, Series series, Function1 function12, int i) {
        this.caseIndex = i;
        this.isFavorite = z;
        this.onFavoriteId = function1;
        this.series = series;
        this.onOtherId = function12;
    }

    public final Object invoke() {
        Function1 function1;
        Long valueOf;
        // Every caseIndex runs the same code: isFavorite true sends the id to onFavoriteId, false
        // sends it to onOtherId, and exactly one callback is invoked per call. series must not be
        // null, since its id is read in both branches.
        switch (caseIndex) {
            case 0:
            case 1:
            case 2:
            default:
                if (isFavorite) {
                    function1 = onFavoriteId;
                    valueOf = Long.valueOf(series.getId());
                } else {
                    function1 = onOtherId;
                    valueOf = Long.valueOf(series.getId());
                }
                function1.invoke(valueOf);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
