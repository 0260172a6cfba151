/*
 * Re-invokes PlayerDialogs.PlayerSpeedSelectionDialog with a visibility flag, the current speed
 * and two callbacks captured at construction. invoke takes the composer from the runtime, forces
 * the stored changed mask and returns Unit. The default branch and case 0 do the same work, so
 * kind has no effect.
 */
package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerSpeedDialogLambda implements Function2 {
    public final int kind;
    public final boolean isVisible;
    /**
     * Stored as a float and passed as it is; nothing here checks its range.
     */
    public final float speed;
    public final Function0 onSelect;
    public final Function1 onDismiss;
    /**
     * Changed mask from the original call. invoke ORs in the low bit before reusing it.
     */
    public final int changed;

    public PlayerSpeedDialogLambda(boolean isVisible, float speed, Function0 onSelect, Function1 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.isVisible = isVisible;
        this.speed = speed;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is unboxed on the line above only to check its type;
                // the stored mask is what reaches the dialog.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isVisible = this.isVisible;
                float speed = this.speed;
                Function0 onSelect = this.onSelect;
                Function1 onDismiss = this.onDismiss;
                PlayerDialogs.PlayerSpeedSelectionDialog(isVisible, speed, onSelect, onDismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Identical to the default branch.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isVisible = this.isVisible;
                float speed = this.speed;
                Function0 onSelect = this.onSelect;
                Function1 onDismiss = this.onDismiss;
                PlayerDialogs.PlayerSpeedSelectionDialog(isVisible, speed, onSelect, onDismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
