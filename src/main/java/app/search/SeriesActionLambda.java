/*
 * A zero-argument action that passes its captured Series to a one-argument callback and returns
 * Unit. kind separates variants, but every branch makes the same call, so its value does not
 * change the outcome.
 */
package app.search;

import com.bririro.domain.model.Series;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeriesActionLambda implements Function0 {
    public final int kind;
    public final Function1 onInvoke;
    public final Series series;

    /**
     * The callback comes first, then the series, with kind last.
     */
    public SeriesActionLambda(Function1 function1, Series series, int i) {
        this.kind = i;
        this.onInvoke = function1;
        this.series = series;
    }

    @Override
    public final Object invoke() {
        // Every variant hands the series to the callback.
        switch (this.kind) {
            case 0:
                {
                    // The callback's return value is dropped and Unit is returned. Any exception
                    // from the callback propagates to whoever invoked the action.
                    this.onInvoke.invoke(this.series);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.onInvoke.invoke(this.series);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.onInvoke.invoke(this.series);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.onInvoke.invoke(this.series);
                    return Unit.INSTANCE;
                }
        }
    }
}
