/*
 * Re-invokes PlayerDialogs.PlayerSleepTimerDialog with a visibility flag, a title, a minute count
 * and two callbacks stored at construction. invoke casts the runtime's composer, forces the stored
 * changed mask and returns Unit. Case 0 and the default branch run the same code, so kind does not
 * change the result.
 */
package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SleepTimerDialogLambda implements Function2 {
    public final int kind;
    public final boolean isVisible;
    public final String title;
    /**
     * Passed to the dialog as it is; no range is enforced here.
     */
    public final int minutes;
    public final Function0 onSelect;
    public final Function1 onDismiss;
    /**
     * Changed mask from the first composition. The low bit is added on every invoke.
     */
    public final int changed;

    public SleepTimerDialogLambda(boolean isVisible, String title, int minutes, Function0 onSelect, Function1 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.isVisible = isVisible;
        this.title = title;
        this.minutes = minutes;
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
                // For example, a stored mask of 4 becomes 5 before updateChangedFlags, marking the
                // call as forced.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isVisible = this.isVisible;
                String title = this.title;
                int minutes = this.minutes;
                Function0 onSelect = this.onSelect;
                Function1 onDismiss = this.onDismiss;
                // The parameter order matters: composer and the updated mask must come last, after
                // the five stored values.
                PlayerDialogs.PlayerSleepTimerDialog(isVisible, title, minutes, onSelect, onDismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Same body as the default branch.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isVisible = this.isVisible;
                String title = this.title;
                int minutes = this.minutes;
                Function0 onSelect = this.onSelect;
                Function1 onDismiss = this.onDismiss;
                PlayerDialogs.PlayerSleepTimerDialog(isVisible, title, minutes, onSelect, onDismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
