/*
 * Suspend block that starts SettingsViewModelTask in the view model's viewModelScope and returns
 * at once, without waiting for the task. Because the task runs in viewModelScope rather than in
 * the scope this block runs in, its lifetime follows the view model. It is cancelled when the view
 * model is cleared, not when the caller's scope ends.
 */
package app.ui.settings;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

public final class SettingsViewModelLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public SettingsViewModelLauncher(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance holding the same view model; obj, the caller's scope, is
        // ignored.
        return new SettingsViewModelLauncher(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsViewModelLauncher launcher = (SettingsViewModelLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The launching work happens inside invokeSuspend; its value is dropped and Unit returned.
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsViewModel viewModel = this.viewModel;
        // EmptyCoroutineContext adds nothing to viewModelScope's own context, and
        // CoroutineStart.DEFAULT schedules the task right away.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsViewModelTask(viewModel, null));
        return Unit.INSTANCE;
    }
}
