/*
 * Suspend block that stores a Set received through create into the view model's uiState, by
 * copying the current MovieCardConfig with that set and publishing the copy.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MoviesSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs, then read once as a Set.
     */
    public Object ids;
    public final MoviesViewModel viewModel;

    public MoviesSelectionUpdater(MoviesViewModel moviesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MoviesSelectionUpdater moviesSelectionUpdater = new MoviesSelectionUpdater(this.viewModel, continuation);
        moviesSelectionUpdater.ids = obj;
        return moviesSelectionUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoviesSelectionUpdater) create((Set) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set set = (Set) this.ids;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        // This is a read-copy-swap loop. If compareAndSet fails because another update landed
        // after getValue, the copy is rebuilt from the newer value, so that update is not lost.
        // The loop ends only once the swap succeeds.
        while (true) {
            Object value = mutableStateFlow.getValue();
            MovieCardConfig movieCardConfig = (MovieCardConfig) value;
            // The set is passed as is to copy, with no check for empty or null.
            if (mutableStateFlow.compareAndSet(value, MovieCardConfig.copy(movieCardConfig, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, null, false, false, false, false, false, 0, set, false, null, null, null, null, null, null, false, null, null, false, null, false, null, null, null, -67108865, 2047))) {
                return Unit.INSTANCE;
            }
        }
    }
}
