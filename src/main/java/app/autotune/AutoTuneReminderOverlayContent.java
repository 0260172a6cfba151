/*
 * Re-runs the AutoTuneReminderOverlay composable with arguments captured when it was first called,
 * in the form Compose uses for a recompose-scope restart lambda. The first invoke argument is the
 * Composer. The second is unboxed and ignored. Both branches behave the same, so kind has no
 * effect on the result.
 */
package app.autotune;

import kotlin.Unit;

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class AutoTuneReminderOverlayContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClose;
    public final Modifier state;
    public final AutoTuneReminderViewModel viewModel;
    /**
     * Changed-flags bitmask from the original call. It is reused on every re-run, so the fields
     * above must hold the same arguments that call received.
     */
    public final int $$changed;
    /**
     * Default-parameter bitmask, passed through unchanged so the same parameters fall back to
     * their defaults on each re-run.
     */
    public final int $$default;

    public AutoTuneReminderOverlayContent(kotlin.jvm.functions.Function1 function1, Modifier modifier, AutoTuneReminderViewModel autoTuneReminderViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.onClose = function1;
        this.state = modifier;
        this.viewModel = autoTuneReminderViewModel;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the low bit before updateChangedFlags follows the Compose restart
                // pattern, so the re-run is not treated as a call with unchanged arguments and
                // skipped.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AutoTuneReminderOverlayKt.AutoTuneReminderOverlay(this.onClose, this.state, this.viewModel, composer, changedFlags, this.$$default);
                unit = kotlin.Unit.INSTANCE;
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AutoTuneReminderOverlayKt.AutoTuneReminderOverlay(this.onClose, this.state, this.viewModel, composer2, changedFlags2, this.$$default);
                unit = kotlin.Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
