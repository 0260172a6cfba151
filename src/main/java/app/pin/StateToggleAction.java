/*
 * Performs one of five paired updates on two captured MutableState objects and returns Unit; the
 * constructor's first state goes to visible$delegate and the second to action.
 */
package app.pin;

import androidx.compose.runtime.MutableState;
import app.sports.redzone.ContestType;
import app.sports.redzone.ScreenMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final MutableState action;
    public final MutableState visible$delegate;

    public StateToggleAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.visible$delegate = mutableState;
        this.action = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 only sets action to true when the gate passes and never resets it to false.
                if (PinStateUtils.isEnabled(this.visible$delegate)) {
                    this.action.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                this.visible$delegate.setValue(Boolean.TRUE);
                this.action.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.visible$delegate.setValue(Boolean.FALSE);
                MutableState mutableState = this.action;
                // action must hold a Number, which is read as an int and written back as an
                // Integer; for example, a count of 2 becomes 3.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState2 = this.visible$delegate;
                // Acts as a back step: a selected contest type is reset to None first, and only
                // when it is already None does action switch to ScreenMode.Browse.
                if (((ContestType) mutableState2.getValue()) != ContestType.None) {
                    mutableState2.setValue(ContestType.None);
                    return Unit.INSTANCE;
                }
                this.action.setValue(ScreenMode.Browse);
                return Unit.INSTANCE;
            default:
                // Ids 4 and above set the contest type to Fantasy and action to true, in that
                // order.
                this.visible$delegate.setValue(ContestType.Fantasy);
                this.action.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
