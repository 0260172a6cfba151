/*
 * Binds a fixed index to a one-argument callback so it can serve as a no-argument action; each
 * invoke boxes the index and passes it to the callback.
 */
package app.ui.player;

public final class IndexCallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int index;

    public IndexCallbackAction(final int index, final kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        final Integer boxedIndex = this.index;
        this.callback.invoke(boxedIndex);
        return kotlin.Unit.INSTANCE;
    }
}
