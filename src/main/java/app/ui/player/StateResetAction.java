/*
 * Zero-argument click action pairing a Function0 with a MutableState, where classId picks one of
 * four behaviours. Ids 0, 3, 9 and 14 write null into the state and then run the action, and 17
 * writes Boolean.FALSE and then runs it. The remaining ids up to 16 delegate both to
 * PlayerOverlays.resetAndInvoke, with OverlayAction.RECORD for 11 and null for the rest. Ids 18 to
 * 22 and any other id run the action only when the state holds true. Every branch returns Unit.
 */
package app.ui.player;

/**
 * Shared click action; classId selects whether the state is cleared, handed to the overlay helper, or checked first.
 */
public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed per instance, and every value from 18 upward, as well as any negative value, takes the
     * true-check branch.
     */
    public final int classId;
    public final kotlin.jvm.functions.Function0 $action;
    public final androidx.compose.runtime.MutableState $state;

    /**
     * classId is the last parameter, and the state must suit the chosen branch. It must accept a
     * Boolean for 17 and hold a non-null Boolean for 18 and beyond, since invoke casts and unboxes
     * it there.
     */
    public StateResetAction(kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableState state, int classId) {
        this.classId = classId;
        this.$action = action;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The state is cleared before the action runs, so the action already sees null if
                // it reads the state.
                this.$state.setValue(null);
                this.$action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 2:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.$state.setValue(null);
                this.$action.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 5:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 6:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 7:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 8:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.$state.setValue(null);
                this.$action.invoke();
                return kotlin.Unit.INSTANCE;
            case 10:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 11:
                // Only this id passes a non-null OverlayAction to resetAndInvoke.
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, OverlayAction.RECORD);
                return kotlin.Unit.INSTANCE;
            case 12:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 13:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.$state.setValue(null);
                this.$action.invoke();
                return kotlin.Unit.INSTANCE;
            case 15:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 16:
                PlayerOverlays.resetAndInvoke(this.$action, this.$state, null);
                return kotlin.Unit.INSTANCE;
            case 17:
                // Writes false rather than null, so the state still holds a non-null Boolean
                // afterwards.
                this.$state.setValue(Boolean.FALSE);
                this.$action.invoke();
                return kotlin.Unit.INSTANCE;
            case 18:
                // A null value fails on unboxing, and false skips the action with no other effect;
                // these branches never write the state.
                if (((Boolean) this.$state.getValue()).booleanValue()) {
                    this.$action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 19:
                if (((Boolean) this.$state.getValue()).booleanValue()) {
                    this.$action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 20:
                if (((Boolean) this.$state.getValue()).booleanValue()) {
                    this.$action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 21:
                if (((Boolean) this.$state.getValue()).booleanValue()) {
                    this.$action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 22:
                if (((Boolean) this.$state.getValue()).booleanValue()) {
                    this.$action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (((Boolean) this.$state.getValue()).booleanValue()) {
                    this.$action.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
