/*
 * A lazy-item content lambda that sends its list and single callback to FilterFactory.simpleItems
 * when kind is 0, and to SeriesComposables.simpleItems for any other kind. It returns that call's
 * result.
 */
package app.ui.movies;

import app.ui.series.SeriesComposables;

import java.util.List;

public final class DispatchLambda3 implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function1 callback;

    public DispatchLambda3(int kind, List items, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        int kind = this.kind;
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
        // The casts run before the kind switch, so an argument of the wrong type fails for every
        // kind.
        int changed = (Integer)p2;

        return switch (kind) {
            case 0 -> FilterFactory.simpleItems(this.items, callback, scope, composer, changed);
            default -> SeriesComposables.simpleItems(this.items, callback, scope, composer, changed);
        };
    }
}
