/*
 * Restartable composition callback for EpgOverrideDialog. It stores the dialog state, the dismiss,
 * save, reset and cancel callbacks, and a change mask, and on invoke it repeats the dialog call
 * with the composer it is given. Both variant branches make the identical call.
 */
package app.guide;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EpgOverrideDialogLambda implements Function2 {
    public final int variant;
    public final EpgOverrideUiState state;
    public final Function0 onDismiss;
    public final Function1 onSave;
    public final Function1 onReset;
    public final Function0 onCancel;
    public final int $$changed;

    /**
     * i is the change mask and i2 the variant; the variant only picks a switch branch.
     */
    public EpgOverrideDialogLambda(EpgOverrideUiState epgOverrideUiState, Function0 function0, Function1 function1, Function1 function12, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.state = epgOverrideUiState;
        this.onDismiss = function0;
        this.onSave = function1;
        this.onReset = function12;
        this.onCancel = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                        ((Integer) obj2).intValue();
        // Bit 0 is added so the dialog recomposes rather than skips. The second argument is only
        // unboxed, so a null value there throws.
        int iA = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CompactGuideDialogs.EpgOverrideDialog(this.state, this.onDismiss, this.onSave, this.onReset, this.onCancel, (Composer) obj, iA);
        return Unit.INSTANCE;
            default:
                        ((Integer) obj2).intValue();
        int iA2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CompactGuideDialogs.EpgOverrideDialog(this.state, this.onDismiss, this.onSave, this.onReset, this.onCancel, (Composer) obj, iA2);
        return Unit.INSTANCE;
        }
    }
}
