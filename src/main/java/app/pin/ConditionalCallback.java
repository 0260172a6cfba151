/*
 * Runs a captured action only when a boolean MutableState reads true, hiding the software keyboard
 * first. All three ids run the same steps: read the flag, hide the keyboard if a controller was
 * supplied, then invoke the action. When the flag is false nothing happens, and every branch
 * returns Unit.
 */
package app.pin;

import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Function0 action;
    public final MutableState condition$delegate;
    /**
     * May be null, in which case the invoke branches skip hiding; a non-null value must be a
     * DelegatingSoftwareKeyboardController, since invoke casts to that class.
     */
    public final SoftwareKeyboardController main;

    public ConditionalCallback(SoftwareKeyboardController controller, Function0 function0, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.main = controller;
        this.action = function0;
        this.condition$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The state must hold a non-null Boolean; a null value throws when it is unboxed.
                if (((Boolean) this.condition$delegate.getValue()).booleanValue()) {
                    SoftwareKeyboardController controller = this.main;
                    if (controller != null) {
                        ((DelegatingSoftwareKeyboardController) controller).hide();
                    }
                    // hide is called before the action, so the keyboard dismissal is already
                    // requested by the time the action runs.
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) this.condition$delegate.getValue()).booleanValue()) {
                    SoftwareKeyboardController controller2 = this.main;
                    if (controller2 != null) {
                        ((DelegatingSoftwareKeyboardController) controller2).hide();
                    }
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) this.condition$delegate.getValue()).booleanValue()) {
                    SoftwareKeyboardController controller3 = this.main;
                    if (controller3 != null) {
                        ((DelegatingSoftwareKeyboardController) controller3).hide();
                    }
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
