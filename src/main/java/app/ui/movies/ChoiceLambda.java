package app.ui.movies;

import series.SeriesComposables;
import app.ui.series.SeriesUiState;

import java.util.List;

/**
 * Card-list lambda shared by the movie and series screens. The extra field must match kind: a
 * MovieCardConfig for kind 0 and a SeriesUiState otherwise.
 */
public final class ChoiceLambda implements k8.f_2 {
    public final int kind;
    public final List items;
    public final k8.c_2 callbackA;
    public final float ratio;
    public final Object extra;
    public final k8.c_2 callbackB;
    public final k8.c_2 callbackC;
    public final k8.c_2 callbackD;
    public final k8.c_2 callbackE;

    /**
     * The parameter order differs from the field order; extra comes third and ratio fifth. Keep
     * call sites aligned with this signature, not with the field list.
     */
    public ChoiceLambda(
        List items,
        k8.c_2 callbackA,
        Object extra,
        k8.c_2 callbackB,
        float ratio,
        k8.c_2 callbackC,
        k8.c_2 callbackD,
        k8.c_2 callbackE,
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
                J.f_2 scope = (J.f_2)p0;
                k0.n_2 composer = (k0.n_2)p1;
                int changed = (Integer)p2;

                // This cast throws ClassCastException if kind is 0 but extra is not a
                // MovieCardConfig.
                yield FilterFactory.cardItems(this.items, callbackA, (MovieCardConfig)this.extra, callbackB, ratio, callbackC, callbackD, callbackE, scope, composer, changed);
            }

            default -> {
                J.f_2 scope = (J.f_2)p0;
                k0.n_2 composer = (k0.n_2)p1;
                int changed = (Integer)p2;

                yield SeriesComposables.cardItems(this.items, callbackA, (SeriesUiState)this.extra, callbackB, ratio, callbackC, callbackD, callbackE, scope, composer, changed);
            }
        };
    }
}
