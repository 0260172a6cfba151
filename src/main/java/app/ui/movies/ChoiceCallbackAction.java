/*
 * Picks callbackA when useFirst is true and callbackB otherwise, then passes item to it. Kinds 0
 * and 1 cast item to Movie, and any other kind casts it to Category. The item's runtime type must
 * therefore match kind, or the cast throws ClassCastException.
 */
package app.ui.movies;

import com.bririro.domain.model.Category;
import com.bririro.domain.model.Movie;

public final class ChoiceCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean useFirst;
    public final Object item;
    public final kotlin.jvm.functions.Function1 callbackA;
    public final kotlin.jvm.functions.Function1 callbackB;

    /**
     * The parameter order differs from the field order: callers pass useFirst, callbackA, item,
     * callbackB, then kind.
     */
    public ChoiceCallbackAction(
        boolean useFirst,
        kotlin.jvm.functions.Function1 callbackA,
        Object item,
        kotlin.jvm.functions.Function1 callbackB,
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
                // For example, useFirst false with kind 0 calls callbackB with the movie.
                kotlin.jvm.functions.Function1 callback = useFirst ? callbackA : callbackB;

                callback.invoke((Movie)item);

                yield kotlin.Unit.INSTANCE;
            }

            case 1 -> {
                kotlin.jvm.functions.Function1 callback = useFirst ? callbackA : callbackB;

                callback.invoke((Movie)item);

                yield kotlin.Unit.INSTANCE;
            }

            default -> {
                kotlin.jvm.functions.Function1 callback = useFirst ? callbackA : callbackB;

                callback.invoke((Category)item);

                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
