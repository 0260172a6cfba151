/*
 * Zero-argument callback that calls a one-argument action with a fixed index and returns Unit.
 * Every kind, 0 through 11 and any other value, makes the same call, so only action and index
 * decide what happens.
 */
package app.multiview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function0 {
    public final int kind;
    /**
     * Receives the index boxed as an Integer; its return value is not passed on.
     */
    public final Function1 action;
    /**
     * Fixed at construction and passed unchanged on each run.
     */
    public final int index;

    public IndexedAction(Function1 action, int index, int kind) {
        this.kind = kind;
        this.action = action;
        this.index = index;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 4:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 5:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 6:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 7:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 8:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 9:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 10:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 11:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            default:
                this.action.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
