/*
 * Continuation state for the suspend function AutoTuneReminderViewModel.findMatchingChannel,
 * holding its result, a ProgramReminder and a label between resumptions.
 */
package app.autotune;

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel;
import com.bririro.domain.model.ProgramReminder;

public final class ProgramReminderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutoTuneReminderViewModel viewModel;
    public Object result;
    public ProgramReminder reminder;
    public int label;

    public ProgramReminderContinuation(AutoTuneReminderViewModel autoTuneReminderViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = autoTuneReminderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells findMatchingChannel it is being resumed with this
        // continuation rather than called afresh. That is also why the call below passes null for
        // its other argument.
        this.label |= Integer.MIN_VALUE;
        return AutoTuneReminderViewModel.findMatchingChannel(this.viewModel, null, this);
    }
}
