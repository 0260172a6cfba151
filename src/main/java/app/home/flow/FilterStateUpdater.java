/*
 * Writes a Boolean, passed as the suspend function's first argument, into the view model's ui
 * state through a copy holding it as shouldShowSettings. invoke builds a fresh instance with the
 * flag in Z$0 and runs the body, which finishes without suspending; create does the same for
 * coroutine starts. The write retries until compareAndSet succeeds, so the copy is always built
 * from the value it replaces.
 */
package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

public final class FilterStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final HomeViewModel viewModel;

    public FilterStateUpdater(Continuation completion, HomeViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FilterStateUpdater updater = new FilterStateUpdater(completion, this.viewModel);
        // Unboxing means a null value throws NullPointerException here, as it does in invoke.
        updater.Z$0 = (Boolean)value;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean bl = ((Boolean)obj).booleanValue();
        Continuation continuation = (Continuation)obj2;
        FilterStateUpdater filterStateUpdater = new FilterStateUpdater(continuation, this.viewModel);
        filterStateUpdater.Z$0 = bl;
        return filterStateUpdater.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean shouldShowSettings = this.Z$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel._uiState;
        Object value;
        HomeUiState current;
        // Each pass rereads the state. compareAndSet fails if the value changed since that read,
        // and the next pass then copies from the newer value.
        do {
            value = mutableStateFlow.getValue();
            current = (HomeUiState) value;
        } while (!mutableStateFlow.compareAndSet(value,
                HomeUiState.copy$default(current, null, null, null, false, null, null, shouldShowSettings, null, null, null, null, null, null, false, false,
                false, false, false, null, null, null, false, null, null, null, false, null, null, false, null, 0, null,
                null, null, false, null, null, null, null, null, null, null, false, null, null, 0, -129, 131071)));
        return Unit.INSTANCE;
    }
}
