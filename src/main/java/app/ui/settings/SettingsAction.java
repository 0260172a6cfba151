/*
 * Click action keyed by actionId: 0 sets PIN mode 0 on the view model, and any other value
 * launches a ClearHistoryJob on the view model's scope. Both paths then call the callback with
 * FALSE.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsAction implements Function0 {
    public final int actionId;
    public final SettingsViewModel model;
    public final Function1 callback;
    public SettingsAction(int actionId, SettingsViewModel model, Function1 callback) {
        this.actionId = actionId;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.callback;
        switch (this.actionId) {
            case 0:
                this.model.setPinMode(0);
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                SettingsViewModel viewModel = this.model;
                viewModel.getClass();
                // The job is launched with the default context and start mode and is not awaited,
                // so the callback fires right after the job is queued.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearHistoryJob(viewModel, null));
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
