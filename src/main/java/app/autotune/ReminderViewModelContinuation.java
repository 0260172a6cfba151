/*
 * Continuation state for the suspend method AutoTuneReminderViewModel.registerReminder. It keeps
 * the value delivered on resume and a label between calls.
 */
package app.autotune;

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel;

public final class ReminderViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutoTuneReminderViewModel viewModel;
    public Object value;
    public int label;

    public ReminderViewModelContinuation(AutoTuneReminderViewModel autoTuneReminderViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = autoTuneReminderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumption, so registerReminder reuses this continuation and its
        // stored label. The null first argument is passed only because this is a re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.registerReminder(null, this);
    }
}
