/*
 * Zero-argument callback that hands the stored series to onSeries and returns Unit.
 */
package app.browse.filter;

import com.bririro.domain.model.Series;

public final class SeriesCallback implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final kotlin.jvm.functions.Function1 onSeries;

    public final Series series;

    public SeriesCallback(kotlin.jvm.functions.Function1 onSeries, Series series, int kind) {
        this.kind = kind;
        this.onSeries = onSeries;
        this.series = series;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call, so kind 5, say, still passes series to onSeries;
        // a null onSeries fails with NullPointerException here.
        switch (this.kind) {
            case 0:
                this.onSeries.invoke(this.series);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onSeries.invoke(this.series);
                return kotlin.Unit.INSTANCE;
            default:
                this.onSeries.invoke(this.series);
                return kotlin.Unit.INSTANCE;
        }
    }
}
