package app.ui.player;

/**
 * Binds a fixed index to a one-argument callback so it can be used as a no-argument action.
 */
public final class IndexCallbackAction implements k8.a_2 {
    public final k8.c_2 callback;
    public final int index;

    public IndexCallbackAction(final int index, final k8.c_2 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        final Integer boxedIndex = this.index;
        this.callback.invoke(boxedIndex);
        return V7.F_2.a;
    }
}
