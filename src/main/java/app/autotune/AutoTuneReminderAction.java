package app.autotune;

import V7.F_2;

import androidx.lifecycle.S_2;

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel;

import v8.l0_2;
import v8.z_2;

/**
 * Zero-argument callback for the reminder UI; kind chooses the action and it always returns the
 * unit value.
 */
public final class AutoTuneReminderAction implements k8.a_2 {
    public final int kind;
    public final AutoTuneReminderViewModel viewModel;

    public AutoTuneReminderAction(AutoTuneReminderViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        F_2 unit;
        switch (this.kind) {
            case 0:
                this.viewModel.restartTuning();
                unit = F_2.a;
                break;
            case 1:
                AutoTuneReminderViewModel autoTuneReminderViewModel = this.viewModel;
                AutoTuneReminderUiState value = (AutoTuneReminderUiState) autoTuneReminderViewModel.uiState.getValue();
                // Only an active reminder starts a lookup. Any previous job is cancelled first so
                // that two lookups never run at once.
                if (value.active) {
                    l0_2 coroutineJob = autoTuneReminderViewModel.job;
                    if (coroutineJob != null) {
                        coroutineJob.k(null);
                    }
                    z_2.y(S_2.g(autoTuneReminderViewModel), null, null, new ReminderLookupContinuation(autoTuneReminderViewModel, value, null), 3);
                }
                unit = F_2.a;
                break;
            // Every kind other than 0 and 1 also restarts tuning.
            default:
                this.viewModel.restartTuning();
                unit = F_2.a;
                break;
        }
        return unit;
    }
}
