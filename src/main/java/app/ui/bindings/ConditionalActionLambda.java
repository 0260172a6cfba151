/*
 * Wraps a captured action as a no-argument Kotlin function that runs the action or skips it, based
 * on a fixed boolean and a kind code. The same class is also a one-argument function that writes
 * its argument into a Compose MutableState. The constructor used decides which invoke is usable:
 * the three-argument form fills condition and action, while the state form leaves condition false
 * and action null. Both invoke methods return Unit.INSTANCE.
 */
package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * Runs {@code action} depending on {@code condition}; kinds 7 to 9 run it when the condition is false.
 */
public final class ConditionalActionLambda implements Function0, Function1 {
    /**
     * Selects the branch in invoke(). Values 0 to 11 have their own case, and any other value,
     * negative ones included, falls to default, which acts like the condition-true kinds.
     */
    public final int kind;
    /**
     * Fixed at construction, so an instance always makes the same run-or-skip decision. The state
     * constructor sets it to false.
     */
    public final boolean condition;
    /**
     * Null when built by the state constructor. With condition false, the default branch and kinds
     * 0 to 6, 10 and 11 never touch it.
     */
    public final Function0 action;

    public ConditionalActionLambda(boolean condition, int kind, Function0 action) {
        this.kind = kind;
        this.condition = condition;
        this.action = action;
    }

    /** The text setter form (kind 17, the media-sync card's webhook URL draft): the typed text goes into {@code state}. */
    public MutableState state;

    /**
     * Delegates with condition false and no action, then stores the state. With kind 17, the
     * no-argument invoke() lands in default and does nothing, because condition is false.
     */
    public ConditionalActionLambda(MutableState state, int kind) {
        this(false, kind, null);
        this.state = state;
    }

    /** The text setter: the field's new text becomes the state's value. */
    @Override
    public final Object invoke(Object value) {
        // Stores the caller's value as given, with no conversion.
        state.setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Example: with condition true, kind 3 runs the action and kind 8 skips it. With condition
        // false, kind 8 runs it, while kind 3 or kind 40 skips it.
        switch (kind) {
            case 0:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                if (!this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                if (!this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                if (!this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
