package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument callback into a no-argument one: invoke passes the captured item to
 * callback and returns Unit. Both branches of the switch do the same thing, so kind does not
 * change what happens.
 */
public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object item;

    public ActionRunnable(Function1 callback, Object item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
