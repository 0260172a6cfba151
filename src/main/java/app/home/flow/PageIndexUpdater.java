/*
 * Suspending lambda that writes a page index into the HomeViewModel's UI state. create makes a
 * fresh instance bound to the same view model and stores its integer argument in pageIndex. invoke
 * builds that instance and runs its body once, returning Unit without suspending. The body stores
 * pageIndex in a copy of the current HomeUiState made with copyWithDefaults.
 */
package app.home.flow;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.bririro.app.ui.screens.home.HomeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PageIndexUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs. An instance made only by the constructor keeps 0.
     */
    public int pageIndex;
    public final HomeViewModel viewModel;

    public PageIndexUpdater(Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PageIndexUpdater pageIndexUpdater = new PageIndexUpdater(continuation, this.viewModel);
        // Throws ClassCastException for a non-Number argument. Any Number is truncated to int.
        pageIndexUpdater.pageIndex = ((Number) value).intValue();
        return pageIndexUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int intValue = ((Number) value).intValue();
        Continuation completion = (Continuation) continuation;
        PageIndexUpdater pageIndexUpdater = (PageIndexUpdater) create(Integer.valueOf(intValue), completion);
        Unit unit = Unit.INSTANCE;
        // The body is called directly with Unit, so its return value is dropped and invoke always
        // returns Unit.
        pageIndexUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int pageIndex = this.pageIndex;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure. invoke always passes Unit, so nothing is thrown on
        // that path.
        ResultKt.throwOnFailure(result);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value;
        HomeUiState homeUiState;
        // Retry until the updated state is stored without a concurrent change in between.
        do {
            value = mutableStateFlow.getValue();
            homeUiState = (HomeUiState) value;
        } while (!mutableStateFlow.compareAndSet(value,
                HomeUiState.copyWithDefaults(homeUiState, null, null, null, false, null, null, false, null, null, null, null, null, null, false,
                false, false, false, false, null, null, null, false, null, null, null, false, null, null, false, null,
                pageIndex, null, null, null, false, null, null, null, null, null, null, null, false, null, null, 0, -1, 131069)));
        return Unit.INSTANCE;
    }
}
