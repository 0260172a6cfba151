/*
 * Stores the argument it is called with into one Compose MutableState, as a one-argument callback
 * such as a value-change handler. The kind code chosen at construction fixes the cast applied
 * first. Kinds 0 to 26 cast to Boolean, kinds 27 and 28 cast to Long, and every other kind casts
 * to String. Within each group the branches behave the same, so the kind matters only for which
 * type is accepted.
 */
package app.ui.settings;

public final class StateSetterAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The kind comes last. Each call replaces the state's value outright, and every reader of that
     * state sees the new value.
     */
    public StateSetterAction(androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before setValue. An argument of the wrong type, such as a String passed to
        // kind 0, therefore throws ClassCastException and leaves the state unchanged.
        switch (this.kind) {
            case 0:
                // A null argument passes every cast and is stored as null.
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 21:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.state.setValue((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            case 27:
                // Kinds 27 and 28 need a boxed Long; an Integer such as 5 fails the cast even
                // though the number would fit.
                this.state.setValue((Long) obj);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.state.setValue((Long) obj);
                return kotlin.Unit.INSTANCE;
            default:
                // Kinds 29 and above, and negative kinds, take the String branch.
                this.state.setValue((String) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
