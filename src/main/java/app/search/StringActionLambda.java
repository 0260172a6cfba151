/*
 * A zero-argument action that passes a captured string to a one-argument callback and returns
 * Unit. SearchQueryItem builds kind 0 instances as chip click handlers that report the clicked
 * query.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringActionLambda implements Function0 {
    public final int kind;
    public final Function1 onInvoke;
    public final String value;

    /**
     * kind comes last, and 0 behaves the same as any other value.
     */
    public StringActionLambda(Function1 function1, String str, int i) {
        this.kind = i;
        this.onInvoke = function1;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Both variants hand the value to the callback.
        switch (this.kind) {
            case 0:
                {
                    // The callback's return value is dropped, and its exceptions reach the caller.
                    this.onInvoke.invoke(this.value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.onInvoke.invoke(this.value);
                    return Unit.INSTANCE;
                }
        }
    }
}
