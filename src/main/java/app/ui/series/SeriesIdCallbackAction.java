package app.ui.series;

import com.bririro.domain.model.Series;

import k8.a_2;
import k8.c_2;
import V7.F_2;

public final class SeriesIdCallbackAction implements a_2 {
    public final int caseIndex;
    public final boolean isFavorite;
    public final c_2 onFavoriteId;
    public final Series series;
    public final c_2 onOtherId;

    public SeriesIdCallbackAction(boolean z, c_2 function1, Series series, c_2 function12, int i) {
        this.caseIndex = i;
        this.isFavorite = z;
        this.onFavoriteId = function1;
        this.series = series;
        this.onOtherId = function12;
    }

    public final Object invoke() {
        c_2 function1;
        Long valueOf;
        switch (caseIndex) {
            case 0:
            case 1:
            case 2:
            // Every case acts alike: favorites go to onFavoriteId, all others to onOtherId, each
            // with the series id.
            default:
                if (isFavorite) {
                    function1 = onFavoriteId;
                    // The id is boxed as a Long before the callback receives it.
                    valueOf = Long.valueOf(series.getId());
                } else {
                    function1 = onOtherId;
                    valueOf = Long.valueOf(series.getId());
                }
                function1.invoke(valueOf);
                break;
        }
        return F_2.a;
    }
}
