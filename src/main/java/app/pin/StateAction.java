/*
 * Builds no-argument click handlers from a captured Function0 and one MutableState, with the id
 * choosing the rule. Ids 0 to 3 gate the action on PinStateUtils.isEnabled, ids 4 to 11 on
 * ActionAdapter.isEnabled, and ids 12 to 16 read the state directly as a Boolean. Ids 17 to 21
 * clear the state to null and then run the action. Ids 22 to 25 and 27 upward delegate to
 * PlayerOverlays.selectLiveMode with a LiveMode or null, while id 26 first clears a non-null
 * LiveMode before falling back to the action. Every branch returns Unit.
 */
package app.pin;

import androidx.compose.runtime.MutableState;
import app.ui.player.LiveMode;
import app.ui.player.PlayerOverlays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Only ids 0 and 3 check this for null before calling it; the other ids that invoke it here
     * call it without a check.
     */
    public final /* synthetic */ Function0 action;
    /**
     * Read as a Boolean for ids 12 to 16 and as a LiveMode for id 26; for ids 17 to 21 it must
     * accept null, since those branches store null into it.
     */
    public final /* synthetic */ MutableState visible$delegate;

    public /* synthetic */ StateAction(Function0 function0, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.action = function0;
        this.visible$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Ids 0 and 3 null-check the action after this gate, while ids 1 and 2 use the
                // same gate without that check.
                if (PinStateUtils.isEnabled(this.visible$delegate)) {
                    Function0 function0 = this.action;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if (PinStateUtils.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (PinStateUtils.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (PinStateUtils.isEnabled(this.visible$delegate)) {
                    Function0 function02 = this.action;
                    if (function02 != null) {
                        function02.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Ids 4 to 11 differ from ids 1 and 2 only in using ActionAdapter.isEnabled as the
                // gate.
                if (ActionAdapter.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (ActionAdapter.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                if (ActionAdapter.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                if (ActionAdapter.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                if (ActionAdapter.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                if (ActionAdapter.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                if (ActionAdapter.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                if (ActionAdapter.isEnabled(this.visible$delegate)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                // A null value in the state throws when it is unboxed.
                if (((Boolean) this.visible$delegate.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 13:
                if (((Boolean) this.visible$delegate.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                if (((Boolean) this.visible$delegate.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 15:
                if (((Boolean) this.visible$delegate.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 16:
                if (((Boolean) this.visible$delegate.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 17:
                // The state is cleared before the action runs, so anything the action reads from
                // this state is already null.
                this.visible$delegate.setValue(null);
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.visible$delegate.setValue(null);
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.visible$delegate.setValue(null);
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.visible$delegate.setValue(null);
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.visible$delegate.setValue(null);
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                // Ids 22, 24, 27, 28 and any higher id pass null as the mode; only ids 23 and 25
                // pass a concrete LiveMode.
                PlayerOverlays.selectLiveMode(this.action, this.visible$delegate, null);
                return Unit.INSTANCE;
            case 23:
                PlayerOverlays.selectLiveMode(this.action, this.visible$delegate, LiveMode.CATCH_UP);
                return Unit.INSTANCE;
            case 24:
                PlayerOverlays.selectLiveMode(this.action, this.visible$delegate, null);
                return Unit.INSTANCE;
            case 25:
                PlayerOverlays.selectLiveMode(this.action, this.visible$delegate, LiveMode.LIVE_DVR);
                return Unit.INSTANCE;
            case 26:
                MutableState mutableState = this.visible$delegate;
                // Example: with CATCH_UP stored, the first call resets the state to null and
                // returns without running the action; a second call then sees null and runs it.
                if (((LiveMode) mutableState.getValue()) != null) {
                    mutableState.setValue(null);
                    return Unit.INSTANCE;
                }
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                PlayerOverlays.selectLiveMode(this.action, this.visible$delegate, null);
                return Unit.INSTANCE;
            case 28:
                PlayerOverlays.selectLiveMode(this.action, this.visible$delegate, null);
                return Unit.INSTANCE;
            default:
                PlayerOverlays.selectLiveMode(this.action, this.visible$delegate, null);
                return Unit.INSTANCE;
        }
    }
}
