package app.ui.movies;

import series.SeriesComposables;

import java.util.List;

/**
 * Counted item lambda; kind 0 routes to the movie variant and any other value to the series
 * variant. The count is forwarded unchanged.
 */
public final class DispatchLambdaInt implements k8.f_2 {
    public final int kind;
    public final List items;
    public final int count;
    public final k8.a_2 callback;

    public DispatchLambdaInt(List items, int count, k8.a_2 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return switch (kind) {
            case 0 -> {
                J.f_2 scope = (J.f_2)p0;
                k0.n_2 composer = (k0.n_2)p1;
                int changed = (Integer)p2;

                yield FilterFactory.countedItems(items, this.count, this.callback, scope, composer, changed);
            }

            default -> {
                J.f_2 scope = (J.f_2)p0;
                k0.n_2 composer = (k0.n_2)p1;
                int changed = (Integer)p2;

                yield SeriesComposables.countedItems(items, this.count, this.callback, scope, composer, changed);
            }
        };
    }
}
