/*
 * A lazy-item content lambda that passes its list, count and zero-argument callback to
 * countedItems. Kind 0 uses FilterFactory's version and any other kind uses SeriesComposables'.
 * The three invoke arguments are the item scope, the composer and boxed change flags.
 */
package app.ui.movies;

import app.ui.series.SeriesComposables;

import java.util.List;

public final class DispatchLambdaInt implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final List items;
    /**
     * count is passed through as given; nothing here checks it against items.size().
     */
    public final int count;
    public final kotlin.jvm.functions.Function0 callback;

    public DispatchLambdaInt(List items, int count, kotlin.jvm.functions.Function0 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return switch (kind) {
            case 0 -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                // p2 must be a non-null Integer; unboxing a null throws NullPointerException.
                int changed = (Integer)p2;

                yield FilterFactory.countedItems(items, this.count, this.callback, scope, composer, changed);
            }

            default -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                int changed = (Integer)p2;

                yield SeriesComposables.countedItems(items, this.count, this.callback, scope, composer, changed);
            }
        };
    }
}
