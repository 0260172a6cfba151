/*
 * Stores a ChannelViewOptions value, passed as the suspend function's first argument, into the
 * view model's ui state. invoke and create each put the value into L$0 of a fresh instance.
 * invokeSuspend then replaces the state with a copy holding the value, retries the compare-and-set
 * until it succeeds, and returns without suspending.
 */
package app.home.flow;

import com.bririro.domain.model.ChannelViewOptions;
import com.bririro.app.ui.screens.home.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

public final class HomeStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final HomeViewModel viewModel;

    public HomeStateUpdater(Continuation completion, HomeViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HomeStateUpdater updater = new HomeStateUpdater(completion, this.viewModel);
        updater.L$0 = value;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // invoke casts the argument here, while create stores it unchecked and the cast happens in
        // invokeSuspend.
        ChannelViewOptions channelViewOptions = (ChannelViewOptions) obj;
        HomeStateUpdater homeStateUpdater = new HomeStateUpdater(continuation, this.viewModel);
        homeStateUpdater.L$0 = channelViewOptions;
        return homeStateUpdater.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChannelViewOptions value = (ChannelViewOptions) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel._uiState;
        Object current;
        // The copy is built from the value just read. A write that lands between the read and
        // compareAndSet makes the pass fail, and the next pass copies from the newer state.
        do {
            current = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(current,
                HomeUiState.copy$default((HomeUiState) current, null, null, null, false, null, null, false, null, null, null, null, null, null,
                false, false, false, false, false, null, null, value, false, null, null, null, false, null, null, false,
                null, 0, null, null, null, false, null, null, null, null, null, null, null, false, null, null, 0,
                -4194305, 131071)));
        return Unit.INSTANCE;
    }
}
