/*
 * A lazy-item content lambda that chooses one of five row-item composables by kind. Each gets the
 * same list, four callbacks, item scope, composer and change flags. Kinds 0 to 2 go to
 * FilterFactory's primary, secondary and extra row items, and kind 3 goes to
 * SeriesComposables.primaryRowItems. Any other value, such as 4 or -1, goes to
 * SeriesComposables.secondaryRowItems. Each branch returns the chosen call's result.
 */
package app.ui.movies;

import app.ui.series.SeriesComposables;

import java.util.List;

public final class DispatchLambdaMulti implements kotlin.jvm.functions.Function3 {
    /**
     * kind is fixed at construction, so one instance always renders the same row type.
     */
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function1 callbackA;
    public final kotlin.jvm.functions.Function1 callbackB;
    public final kotlin.jvm.functions.Function1 callbackC;
    public final kotlin.jvm.functions.Function1 callbackD;

    /**
     * The callbacks are kept in A-to-D order and passed in that order to every target, so each
     * target's parameter order decides what each callback means.
     */
    public DispatchLambdaMulti(
        List items,
        kotlin.jvm.functions.Function1 callbackA,
        kotlin.jvm.functions.Function1 callbackB,
        kotlin.jvm.functions.Function1 callbackC,
        kotlin.jvm.functions.Function1 callbackD,
        int kind
    ) {
        this.kind = kind;
        this.items = items;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.callbackD = callbackD;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return switch (kind) {
            case 0 -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                // p2 must be a boxed Integer; a null throws on unboxing.
                int changed = (Integer)p2;

                yield FilterFactory.primaryRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }

            case 1 -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                int changed = (Integer)p2;

                yield FilterFactory.secondaryRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }

            case 2 -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                int changed = (Integer)p2;

                yield FilterFactory.extraRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }

            case 3 -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                int changed = (Integer)p2;

                yield SeriesComposables.primaryRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }

            // The default branch catches any kind above 3 or below 0.
            default -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                int changed = (Integer)p2;

                yield SeriesComposables.secondaryRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }
        };
    }
}
