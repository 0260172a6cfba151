package app.ui.movies;

import com.bririro.domain.model.Category;
import com.bririro.domain.model.Movie;

/**
 * Calls callbackA when useFirst is true and callbackB otherwise. Kinds 0 and 1 cast the item to
 * Movie; any other kind casts it to Category, and a mismatched item throws.
 */
public final class ChoiceCallbackAction implements k8.a_2 {
    public final int kind;
    public final boolean useFirst;
    public final Object item;
    public final k8.c_2 callbackA;
    public final k8.c_2 callbackB;

    public ChoiceCallbackAction(
        boolean useFirst,
        k8.c_2 callbackA,
        Object item,
        k8.c_2 callbackB,
        int kind
    ) {
        this.kind = kind;
        this.useFirst = useFirst;
        this.callbackA = callbackA;
        this.item = item;
        this.callbackB = callbackB;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                k8.c_2 callback = useFirst ? callbackA : callbackB;

                callback.invoke((Movie)item);

                yield V7.F_2.a;
            }

            case 1 -> {
                k8.c_2 callback = useFirst ? callbackA : callbackB;

                callback.invoke((Movie)item);

                yield V7.F_2.a;
            }

            default -> {
                k8.c_2 callback = useFirst ? callbackA : callbackB;

                callback.invoke((Category)item);

                yield V7.F_2.a;
            }
        };
    }
}
