/*
 * Suspend block that receives a list of movies and records in the view model's uiState whether the
 * list holds any items. It reads the current MovieCardConfig and builds a copy carrying two flags
 * derived from the list. It then swaps the copy in with compareAndSet, retrying until no other
 * writer has changed the state in between.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MoviesHasItemsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object movies;
    public final MoviesViewModel viewModel;

    public MoviesHasItemsUpdater(MoviesViewModel moviesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MoviesHasItemsUpdater moviesHasItemsUpdater = new MoviesHasItemsUpdater(this.viewModel, continuation);
        // The list arrives through create and is kept in movies, since invokeSuspend only receives
        // the resume value.
        moviesHasItemsUpdater.movies = obj;
        return moviesHasItemsUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoviesHasItemsUpdater) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.movies;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            MovieCardConfig movieCardConfig = (MovieCardConfig) value;
            // The first new flag is true exactly when the list is non-empty. The second is false
            // for an empty list and otherwise keeps the current hasContent. Example: an empty list
            // gives false and false; a list of two movies gives true and the existing hasContent.
            if (mutableStateFlow.compareAndSet(value, MovieCardConfig.copy(movieCardConfig, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, null, !list.isEmpty(), false, list.isEmpty() ? false : movieCardConfig.hasContent, false, false, 0, null, false, null, null, null, null, null, null, false, null, null, false, null, false, null, null, null, -5242881, 2047))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
