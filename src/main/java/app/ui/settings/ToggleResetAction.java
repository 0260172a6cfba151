/*
 * Zero-argument callback built from two Function1 values; on each run it calls onSet and then
 * onDone, in that order, and returns Unit.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes false to the first callback and null to the second; both kinds do the same.
public final class ToggleResetAction implements Function0 {

    public final int kind;
    public final Function1 onSet;
    public final Function1 onDone;

    public ToggleResetAction(Function1 function1, Function1 function12, int kind) {
        this.kind = kind;
        this.onSet = function1;
        this.onDone = function12;
    }
    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                // onSet runs first, so if it throws, onDone is never reached.
                this.onSet.invoke(Boolean.FALSE);
                this.onDone.invoke(null);
                return Unit.INSTANCE;
            default:
                this.onSet.invoke(Boolean.FALSE);
                this.onDone.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
