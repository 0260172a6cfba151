/*
 * Re-invokes PlayerDialogs.PlayerSleepTimerWarningOverlay with a sleep timer state, a Modifier and
 * four callbacks captured at construction. invoke casts the composer, ignores the incoming changed
 * value, forces the stored mask and passes changedExtra through unchanged. Case 0 returns from
 * inside the switch; every other kind falls out of the switch and runs the same call below it.
 */
package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.player.coroutines.SleepTimerUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SleepTimerWarningOverlayLambda implements Function2 {
    public final int kind;
    public final SleepTimerUiState viewModel;
    /**
     * Despite its name, this is a Modifier, passed as the overlay's second argument.
     */
    public final Modifier state;
    public final Function0 onDismiss;
    public final Function0 onExtend;
    public final Function0 onCancel;
    public final Function0 onTimeout;
    public final int changed;
    /**
     * Second changed mask for the overlay's later parameters, passed on without modification.
     */
    public final int changedExtra;

    public SleepTimerWarningOverlayLambda(SleepTimerUiState viewModel, Modifier state, Function0 onDismiss, Function0 onExtend, Function0 onCancel, Function0 onTimeout, int changed, int changedExtra, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onExtend = onExtend;
        this.onCancel = onCancel;
        this.onTimeout = onTimeout;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A switch with only one case: other values skip it and reach the code after it.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The low bit forces recomposition. updateChangedFlags then adjusts the mask for
                // this re-invocation.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SleepTimerUiState viewModel = this.viewModel;
                Modifier modifier = this.state;
                Function0 onDismiss = this.onDismiss;
                Function0 onExtend = this.onExtend;
                Function0 onCancel = this.onCancel;
                Function0 onTimeout = this.onTimeout;
                int changedExtra = this.changedExtra;
                PlayerDialogs.PlayerSleepTimerWarningOverlay(viewModel, modifier, onDismiss, onExtend, onCancel, onTimeout, composer, updatedChanged, changedExtra);
                return Unit.INSTANCE;
            }
        }
        // Reached for any kind other than 0; it repeats the case 0 call exactly.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SleepTimerUiState viewModel = this.viewModel;
        Modifier modifier = this.state;
        Function0 onDismiss = this.onDismiss;
        Function0 onExtend = this.onExtend;
        Function0 onCancel = this.onCancel;
        Function0 onTimeout = this.onTimeout;
        int changedExtra = this.changedExtra;
        PlayerDialogs.PlayerSleepTimerWarningOverlay(viewModel, modifier, onDismiss, onExtend, onCancel, onTimeout, composer, updatedChanged, changedExtra);
        return Unit.INSTANCE;
    }
}
