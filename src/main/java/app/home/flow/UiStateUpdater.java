/*
 * Coroutine body that takes a ChannelOrderOptions value, keeps it in the value field through
 * create, and writes it into HomeViewModel.uiState. It never suspends and returns Unit after the
 * write succeeds.
 */
package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.bririro.domain.model.ChannelOrderOptions;
import kotlin.ResultKt;

/**
 * Stores the given channel ordering options in the home UI state.
 */
public final class UiStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ChannelOrderOptions passed to create; cast back at the start of invokeSuspend.
     */
    public Object value;
    public final HomeViewModel viewModel;

    public UiStateUpdater(Continuation completion, HomeViewModel model) {
        super(2, completion);
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UiStateUpdater updater = new UiStateUpdater(completion, viewModel);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value of another type fails the cast here with ClassCastException, before any state
        // changes.
        UiStateUpdater updater = (UiStateUpdater) create((ChannelOrderOptions) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ChannelOrderOptions options = (ChannelOrderOptions) this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow uiState = viewModel.uiState;
        Object oldValue;
        // Compare-and-set loop: it rereads uiState and retries the copy until no concurrent writer
        // has changed it in between, so changes made to other fields in the meantime survive. Only
        // options and a fixed mask differ from the null, false and 0 values passed to copy.
        do {
            oldValue = uiState.getValue();
        } while (!uiState.compareAndSet(oldValue, HomeUiState.copy((HomeUiState) oldValue, null, null, null, false, null, null, false, null, null, null, null, null, null, false, false, false, false, false, null, null, null, false, null, null, null, false, null, null, false, null, 0, null, null, null, false, null, options, null, null, null, null, null, false, null, null, 0, -1, 130943)));
        return Unit.INSTANCE;
    }
}
