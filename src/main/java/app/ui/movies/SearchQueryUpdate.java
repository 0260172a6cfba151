/*
 * Suspend handler that turns each search string into a channel filter in the movies view model's
 * uiState. create copies the string into a new instance, and invoke runs it at once and returns
 * Unit. invokeSuspend builds the filter with ChannelFilterBuilder.fromQuery and swaps it into the
 * state.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import app.ui.channels.ChannelFilterBuilder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SearchQueryUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;
    public final MoviesViewModel viewModel;

    public SearchQueryUpdate(MoviesViewModel moviesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchQueryUpdate searchQueryUpdate = new SearchQueryUpdate(this.viewModel, continuation);
        searchQueryUpdate.query = obj;
        return searchQueryUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String argument fails the cast before any state changes.
        SearchQueryUpdate searchQueryUpdate = (SearchQueryUpdate) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchQueryUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The string is passed to fromQuery as received, with no trimming here.
        String str = (String) this.query;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // uiState is also written by the flag and category updates, which use the same
        // compare-and-set loop.
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value;
        MovieCardConfig movieCardConfig;
        // Retry until the swap succeeds; the masks keep every field but the filter state unchanged.
        do {
            // fromQuery is evaluated inside the loop condition, so a failed compareAndSet rebuilds
            // the filter from the same string on the next pass.
            value = mutableStateFlow.getValue();
            movieCardConfig = (MovieCardConfig) value;
        } while (!mutableStateFlow.compareAndSet(value,
                MovieCardConfig.copy(movieCardConfig, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null,
                ChannelFilterBuilder.fromQuery(str), false, null, false, false, false, false, false, 0, null, false, null, null, null, null,
                null, null, false, null, null, false, null, false, null, null, null, -131073, 2047)));
        return Unit.INSTANCE;
    }
}
