/*
 * Adapts a two-argument Kotlin function to Java's BiFunction, forwarding each apply call to the
 * delegate; the stored kind does not change the result.
 */
package app.sync;

import kotlin.jvm.functions.Function2;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class BiFunctionAdapter implements BiFunction {
    public final int kind;
    public final Function2 delegate;

    public BiFunctionAdapter(int kind, Function2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final BiFunction andThen(Function after) {
        // Relies on the interface default, which feeds apply's result into after.
        return BiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(Object a, Object b) {
        switch (kind) {
            case 0:
                return delegate.invoke(a, b);
            case 1:
                return delegate.invoke(a, b);
            case 2:
                return delegate.invoke(a, b);
            default:
                return delegate.invoke(a, b);
        }
    }
}
