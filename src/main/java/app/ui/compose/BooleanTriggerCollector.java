/*
 * Runs a stored no-argument action each time the collected flow emits, then returns Unit. The
 * emitted value is cast to Boolean and unboxed but not otherwise read, so a non-Boolean value
 * throws ClassCastException before the action runs.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;

/** Flow collector that fires the trigger whenever the boolean flow emits. */
public final class BooleanTriggerCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public BooleanTriggerCollector(int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object emit(Object p1, Continuation p2) {
        switch (kind) {
            case 0:
            default:
                ((Boolean) p1).booleanValue();
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Boolean) p1).booleanValue();
                action.invoke();  // flow emission fires action
                return kotlin.Unit.INSTANCE;
        }
    }
}
