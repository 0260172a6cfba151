package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import com.bririro.app.ui.screens.series.SeriesViewModel;
import app.ui.series.SeriesFilterFactory;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body factory; kind 0 renders movie filter content and any other value renders series
 * content through the same set of captured states.
 */
public final class ContentLoader implements Function2 {
    public final int kind;
    public final String title;
    public final Function1 onItemClick;
    public final ViewModel viewModel;
    public final Function1 onLoad;
    public final D0.B_2 pagingState;
    public final k0.p1_2 filterState;
    public final k0.g0_2 listState;
    public final k0.g0_2 gridState;
    public final k0.g0_2 detailState;

    public ContentLoader(String str, Function1 function1, ViewModel owner, Function1 function12, D0.B_2 pagingState, k0.p1_2 state, k0.g0_2 state2, k0.g0_2 state3, k0.g0_2 state4, int i) {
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
        // Composer and changed-flags arrive as the two arguments and are passed straight through
        // unaltered.
        switch (this.kind) {
            case 0:
                k0.n_2 composer = (k0.n_2) obj;
                int iIntValue = ((Number) obj2).intValue();
                String str = this.title;
                Function1 function1 = this.onItemClick;
                MoviesViewModel moviesViewModel = (MoviesViewModel) this.viewModel;
                Function1 function12 = this.onLoad;
                k0.p1_2 state = this.filterState;
                k0.g0_2 mutableState = this.detailState;
                return FilterFactory.movieFilterContent(str, function1, moviesViewModel, function12, this.pagingState, state, this.listState, this.gridState, mutableState, composer, iIntValue);
            default:
                k0.n_2 composer2 = (k0.n_2) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                String str2 = this.title;
                Function1 function13 = this.onItemClick;
                // For non-zero kinds the owner has to be a SeriesViewModel, otherwise the cast
                // fails at composition time.
                SeriesViewModel seriesViewModel = (SeriesViewModel) this.viewModel;
                Function1 function14 = this.onLoad;
                k0.p1_2 state2 = this.filterState;
                k0.g0_2 mutableState2 = this.detailState;
                return SeriesFilterFactory.seriesFilterContent(str2, function13, seriesViewModel, function14, this.pagingState, state2, this.listState, this.gridState, mutableState2, composer2, iIntValue2);
        }
    }
}
