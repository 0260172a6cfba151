/*
 * Coroutine body that receives a Set, keeps it in the ids field through create, and writes it into
 * the view model's uiState with a compare-and-set retry loop. It has no suspension point and
 * returns Unit once the write succeeds.
 */
package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;

import java.util.Set;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Stores the given set of ids in the home UI state.
 */
public final class SelectedIdsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Set passed to create; cast back and read once at the start of invokeSuspend.
     */
    public Object ids;
    public final HomeViewModel viewModel;

    public SelectedIdsUpdater(Continuation completion, HomeViewModel model) {
        super(2, completion);
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SelectedIdsUpdater updater = new SelectedIdsUpdater(completion, viewModel);
        updater.ids = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a Set fails the cast here with ClassCastException, before any state
        // changes.
        SelectedIdsUpdater updater = (SelectedIdsUpdater) create((Set) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Set ids = (Set) this.ids;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow uiState = viewModel.uiState;
        Object value;
        // Rereads uiState and retries until no other writer has changed it between the read and
        // the write, so concurrent updates to other fields are not lost. The copy call passes ids
        // together with a fixed mask value, and every other argument is left at null, false or 0.
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, HomeUiState.copy((HomeUiState) value, null, null, null, false, null, null, false, null, null, null, null, null, null, false, false, false, false, false, null, null, null, false, null, null, null, false, null, null, false, null, 0, ids, null, null, false, null, null, null, null, null, null, null, false, null, null, 0, -1, 131067)));
        return Unit.INSTANCE;
    }
}
