package app.autotune;

import V7.F_2;

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel;

import k0.t_2;

import y0.r_2;

/**
 * Recomposition lambda that calls AutoTuneReminderOverlay again with the arguments it captured.
 */
public final class AutoTuneReminderOverlayContent implements k8.e_2 {
    public final int kind;
    public final k8.c_2 onClose;
    public final r_2 state;
    public final AutoTuneReminderViewModel viewModel;
    public final int $$changed;
    public final int $$default;

    public AutoTuneReminderOverlayContent(k8.c_2 function1, r_2 modifier, AutoTuneReminderViewModel autoTuneReminderViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.onClose = function1;
        this.state = modifier;
        this.viewModel = autoTuneReminderViewModel;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F_2 unit;
        switch (this.kind) {
            case 0:
                k0.n_2 composer = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is forced on in the changed flags passed to the recomposition; the integer
                // argument from the caller is read but not used.
                int changedFlags = t_2.o(this.$$changed | 1);
                AutoTuneReminderOverlayKt.AutoTuneReminderOverlay(this.onClose, this.state, this.viewModel, composer, changedFlags, this.$$default);
                unit = F_2.a;
                break;
            // Both branches do the same thing, so the value of kind does not change the output.
            default:
                k0.n_2 composer2 = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = t_2.o(this.$$changed | 1);
                AutoTuneReminderOverlayKt.AutoTuneReminderOverlay(this.onClose, this.state, this.viewModel, composer2, changedFlags2, this.$$default);
                unit = F_2.a;
                break;
        }
        return unit;
    }
}
