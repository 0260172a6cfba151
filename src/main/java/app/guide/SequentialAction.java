/*
 * Function0 that runs action and then action2 and returns Unit. Every variant from 0 to 9, and the
 * default branch, makes the same two calls in the same order, so the variant number does not
 * change behavior.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
    public final int variant;
    public final Function0 action;
    public final Function0 action2;

    /**
     * function0 becomes action and function02 becomes action2, so argument order is run order.
     */
    public SequentialAction(Function0 function0, Function0 function02, int i) {
        this.variant = i;
        this.action = function0;
        this.action2 = function02;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                        // action2 runs only if action returns normally; an exception from action
                        // propagates and action2 is not run.
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            case 1:
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            case 2:
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            case 3:
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            case 4:
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            case 5:
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            case 6:
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            case 7:
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            case 8:
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            case 9:
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
            default:
                        // Variants outside 0 to 9 also run both actions in the same order.
                        this.action.invoke();
        this.action2.invoke();
        return Unit.INSTANCE;
        }
    }
}
