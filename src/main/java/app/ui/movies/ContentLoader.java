/*
 * Composable content holder that, when invoked with a Composer and a changed-flags integer,
 * renders a filter panel for movies or series. It builds the panel from the captured title,
 * callbacks, view model and Compose state. Kind 0 delegates to FilterFactory.movieFilterContent
 * with a MoviesViewModel; any other kind delegates to SeriesFilterFactory.seriesFilterContent with
 * a SeriesViewModel. Both branches pass the captured arguments in the same order and return the
 * delegate's result unchanged.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import com.bririro.app.ui.screens.series.SeriesViewModel;
import app.ui.series.SeriesFilterFactory;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLoader implements Function2 {
    public final int kind;
    public final String title;
    public final Function1 onItemClick;
    public final ViewModel viewModel;
    public final Function1 onLoad;
    /**
     * Holds a FocusRequester, passed to the delegate directly after onLoad.
     */
    public final androidx.compose.ui.focus.FocusRequester pagingState;
    public final androidx.compose.runtime.State filterState;
    public final androidx.compose.runtime.MutableState listState;
    public final androidx.compose.runtime.MutableState gridState;
    public final androidx.compose.runtime.MutableState detailState;

    public ContentLoader(String str, Function1 function1, ViewModel owner, Function1 function12, androidx.compose.ui.focus.FocusRequester pagingState, androidx.compose.runtime.State state, androidx.compose.runtime.MutableState state2, androidx.compose.runtime.MutableState state3, androidx.compose.runtime.MutableState state4, int i) {
        this.kind = i;
        this.title = str;
        this.onItemClick = function1;
        this.viewModel = owner;
        this.onLoad = function12;
        this.pagingState = pagingState;
        this.filterState = state;
        this.listState = state2;
        this.gridState = state3;
        this.detailState = state4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The second argument arrives boxed and is unboxed through Number before being
                // passed as the last delegate argument.
                int iIntValue = ((Number) obj2).intValue();
                String str = this.title;
                Function1 function1 = this.onItemClick;
                // The cast throws ClassCastException unless this loader was built with kind 0
                // around a MoviesViewModel.
                MoviesViewModel moviesViewModel = (MoviesViewModel) this.viewModel;
                Function1 function12 = this.onLoad;
                androidx.compose.runtime.State state = this.filterState;
                androidx.compose.runtime.MutableState mutableState = this.detailState;
                // detailState goes last among the state arguments, just before the composer.
                return FilterFactory.movieFilterContent(str, function1, moviesViewModel, function12, this.pagingState, state, this.listState, this.gridState, mutableState, composer, iIntValue);
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                String str2 = this.title;
                Function1 function13 = this.onItemClick;
                // Any kind other than 0 needs a SeriesViewModel here.
                SeriesViewModel seriesViewModel = (SeriesViewModel) this.viewModel;
                Function1 function14 = this.onLoad;
                androidx.compose.runtime.State state2 = this.filterState;
                androidx.compose.runtime.MutableState mutableState2 = this.detailState;
                return SeriesFilterFactory.seriesFilterContent(str2, function13, seriesViewModel, function14, this.pagingState, state2, this.listState, this.gridState, mutableState2, composer2, iIntValue2);
        }
    }
}
