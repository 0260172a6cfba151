/*
 * Checks the view model's current multiview state once and, only if it has no tiles, starts the
 * EnterMultiView work in the view model's own coroutine scope. The check runs synchronously when
 * the coroutine is invoked, and the body has no suspending call.
 */
package app.multiview;

import androidx.lifecycle.ViewModelKt;

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshIfEmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DynamicMultiViewViewModel viewModel;

    public RefreshIfEmptyCoroutine(DynamicMultiViewViewModel dynamicMultiViewViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dynamicMultiViewViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The received scope is not kept, because the body works only through the view model.
        return new RefreshIfEmptyCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RefreshIfEmptyCoroutine refreshIfEmptyCoroutine = (RefreshIfEmptyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshIfEmptyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DynamicMultiViewViewModel dynamicMultiViewViewModel = this.viewModel;
        // Reads a snapshot of the state at this moment; tiles added later do not retrigger this
        // check.
        if (((DynamicMultiViewState) dynamicMultiViewViewModel.getState().getValue()).tiles.isEmpty()) {
            // Launched in viewModelScope, so the work outlives this coroutine and is cancelled
            // only when the ViewModel is cleared. The empty context keeps that scope's dispatcher,
            // and default start schedules it at once.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicMultiViewViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnterMultiView(dynamicMultiViewViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
