package app.ui.movies;

import series.SeriesComposables;

import java.util.List;

/**
 * Row-content lambda. Kinds 0–2 select the movie primary, secondary and extra rows, 3 selects the
 * series primary row, and anything else selects the series secondary row.
 */
public final class DispatchLambdaMulti implements k8.f_2 {
    public final int kind;
    public final List items;
    public final k8.c_2 callbackA;
    public final k8.c_2 callbackB;
    public final k8.c_2 callbackC;
    public final k8.c_2 callbackD;

    public DispatchLambdaMulti(
        List items,
        k8.c_2 callbackA,
        k8.c_2 callbackB,
        k8.c_2 callbackC,
        k8.c_2 callbackD,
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
        // The series secondary row is the default, so an unknown kind renders that row and raises
        // no error.
        return switch (kind) {
            case 0 -> {
                J.f_2 scope = (J.f_2)p0;
                k0.n_2 composer = (k0.n_2)p1;
                int changed = (Integer)p2;

                yield FilterFactory.primaryRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }

            case 1 -> {
                J.f_2 scope = (J.f_2)p0;
                k0.n_2 composer = (k0.n_2)p1;
                int changed = (Integer)p2;

                yield FilterFactory.secondaryRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }

            case 2 -> {
                J.f_2 scope = (J.f_2)p0;
                k0.n_2 composer = (k0.n_2)p1;
                int changed = (Integer)p2;

                yield FilterFactory.extraRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }

            case 3 -> {
                J.f_2 scope = (J.f_2)p0;
                k0.n_2 composer = (k0.n_2)p1;
                int changed = (Integer)p2;

                yield SeriesComposables.primaryRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }

            default -> {
                J.f_2 scope = (J.f_2)p0;
                k0.n_2 composer = (k0.n_2)p1;
                int changed = (Integer)p2;

                yield SeriesComposables.secondaryRowItems(this.items, callbackA, callbackB, callbackC, callbackD, scope, composer, changed);
            }
        };
    }
}
