/*
 * A three-argument lazy-item content lambda that forwards its stored list, callbacks, ratio and
 * extra value to a card-items composable. Kind 0 goes to FilterFactory.cardItems with extra cast
 * to MovieCardConfig. Any other kind goes to SeriesComposables.cardItems with extra cast to
 * SeriesUiState. The chosen call's result is returned as the lambda's result.
 */
package app.ui.movies;

import app.ui.series.SeriesComposables;
import app.ui.series.SeriesUiState;

import java.util.List;

public final class ChoiceLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function1 callbackA;
    public final float ratio;
    /**
     * The type of extra must match kind, or the cast in invoke throws.
     */
    public final Object extra;
    public final kotlin.jvm.functions.Function1 callbackB;
    public final kotlin.jvm.functions.Function1 callbackC;
    public final kotlin.jvm.functions.Function1 callbackD;
    public final kotlin.jvm.functions.Function1 callbackE;

    public ChoiceLambda(
        List items,
        kotlin.jvm.functions.Function1 callbackA,
        Object extra,
        kotlin.jvm.functions.Function1 callbackB,
        float ratio,
        kotlin.jvm.functions.Function1 callbackC,
        kotlin.jvm.functions.Function1 callbackD,
        kotlin.jvm.functions.Function1 callbackE,
        int kind
    ) {
        this.kind = kind;
        this.items = items;
        this.callbackA = callbackA;
        this.extra = extra;
        this.callbackB = callbackB;
        this.ratio = ratio;
        this.callbackC = callbackC;
        this.callbackD = callbackD;
        this.callbackE = callbackE;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return switch (kind) {
            case 0 -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                // p2 must be a boxed Integer; a null throws on unboxing.
                int changed = (Integer)p2;

                // The arguments keep the constructor's order (items, callbackA, extra, callbackB,
                // ratio, then callbacks C to E), followed by scope, composer and flags.
                yield FilterFactory.cardItems(this.items, callbackA, (MovieCardConfig)this.extra, callbackB, ratio, callbackC, callbackD, callbackE, scope, composer, changed);
            }

            default -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                int changed = (Integer)p2;

                yield SeriesComposables.cardItems(this.items, callbackA, (SeriesUiState)this.extra, callbackB, ratio, callbackC, callbackD, callbackE, scope, composer, changed);
            }
        };
    }
}
