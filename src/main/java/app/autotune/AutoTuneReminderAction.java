/*
 * Wraps an AutoTuneReminderViewModel in a no-argument callback whose integer kind picks the action
 * to run on each invoke. Kind 1 reads the view model's current ui state and, only while that state
 * is active, replaces the view model's job with a new coroutine in the view model scope. Every
 * other kind calls restartTuning. Each call returns Unit.
 */
package app.autotune;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

public final class AutoTuneReminderAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AutoTuneReminderViewModel viewModel;

    public AutoTuneReminderAction(AutoTuneReminderViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        // Kind 0 and the default branch do the same thing, so any value other than 1 (for example
        // 2 or -1) restarts tuning.
        switch (this.kind) {
            case 0:
                this.viewModel.restartTuning();
                unit = kotlin.Unit.INSTANCE;
                break;
            case 1:
                AutoTuneReminderViewModel autoTuneReminderViewModel = this.viewModel;
                AutoTuneReminderUiState value = (AutoTuneReminderUiState) autoTuneReminderViewModel.uiState.getValue();
                if (value.active) {
                    Job coroutineJob = autoTuneReminderViewModel.job;
                    if (coroutineJob != null) {
                        // Cancelling the previous job before launching keeps a second press from
                        // leaving an earlier lookup running alongside the new one.
                        coroutineJob.cancel(null);
                    }
                    // The state read above is handed to ReminderLookupContinuation, so the lookup
                    // works from that snapshot rather than from later values of uiState.
                    autoTuneReminderViewModel.job = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(autoTuneReminderViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReminderLookupContinuation(autoTuneReminderViewModel, value, null));
                }
                unit = kotlin.Unit.INSTANCE;
                break;
            default:
                this.viewModel.restartTuning();
                unit = kotlin.Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
