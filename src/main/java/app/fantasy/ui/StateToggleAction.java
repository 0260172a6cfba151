/*
 * Performs one fixed action on a single stored MutableState each time it is invoked, with kind
 * choosing the action. Most kinds write a constant into the state (false, true, null or an empty
 * String) or flip a Boolean, and then return Unit. Kind 7 instead returns the state's current
 * List. Kinds 25 and 26 return its LayoutCoordinates and throw when none is set. The state object
 * is the one passed in, so every write is seen by anything else that reads that same state.
 */
package app.fantasy.ui;

import app.guide.ChannelSourceComposable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    /**
     * Chooses the action. Many kinds repeat the same action, and every value not listed in the
     * switch, negatives included, toggles the Boolean.
     */
    public final int kind;
    /**
     * Holds a Boolean for the toggling kinds, a String for kind 8 and LayoutCoordinates for kinds
     * 25 and 26; the casts in invoke depend on this.
     */
    public final MutableState state;

    public StateToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState = this.state;
                // Toggles by reading, negating and writing back. A null or non-Boolean value makes
                // the cast or the unboxing throw. Example: false becomes true, and a second call
                // returns it to false.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                mutableState = this.state;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                State listState = this.state;
                // Returns the value instead of Unit. A null state gives a null result here, while
                // the other kinds call methods on state directly.
                return listState != null ? (List) listState.getValue() : null;
            case 8:
                // Writes an empty String, so this kind needs a state that holds Strings.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 9:
                mutableState = this.state;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                ChannelSourceComposable.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 16:
                mutableState = this.state;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                mutableState = this.state;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                // Kinds 25 and 26 behave the same way. They return the current coordinates, and a
                // null value raises an exception with the message shown instead of returning null,
                // so callers never receive null.
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                if (value == null) {
                    androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new kotlin.KotlinNothingValueException();
                }
                return value;
            case 26:
                androidx.compose.ui.layout.LayoutCoordinates value2 = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                if (value2 == null) {
                    androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new kotlin.KotlinNothingValueException();
                }
                return value2;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                mutableState = this.state;
                // The default toggle, the same action as kinds 1, 2, 9, 16 and 22.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
