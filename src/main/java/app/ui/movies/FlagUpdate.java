/*
 * Suspend handler that takes a boolean and writes it into the movies view model's uiState. create
 * copies the boolean into a new instance, and invoke runs that instance's invokeSuspend directly
 * and returns Unit. invokeSuspend then replaces the state with a copy holding the new flag.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend reads it; the instance invoke is called on never has it
     * set.
     */
    public boolean flag;
    public final MoviesViewModel viewModel;

    public FlagUpdate(MoviesViewModel moviesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagUpdate flagUpdate = new FlagUpdate(this.viewModel, continuation);
        flagUpdate.flag = ((Boolean) obj).booleanValue();
        return flagUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a Boolean; it is unboxed and boxed again for create.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        FlagUpdate flagUpdate = (FlagUpdate) create(Boolean.valueOf(zBooleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; it never suspends, and invoke returns Unit
        // either way.
        flagUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.flag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value;
        MovieCardConfig movieCardConfig;
        // Retry until the swap succeeds; the masks keep every field but the flag unchanged.
        do {
            // Each attempt rereads the latest value, so the copy is built from the same value that
            // compareAndSet will compare against.
            value = mutableStateFlow.getValue();
            movieCardConfig = (MovieCardConfig) value;
        } while (!mutableStateFlow.compareAndSet(value,
                MovieCardConfig.copy(movieCardConfig, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, z,
                null, false, false, false, false, false, 0, null, false, null, null, null, null, null, null, false,
                null, null, false, null, false, null, null, null, -262145, 2047)));
        return Unit.INSTANCE;
    }
}
