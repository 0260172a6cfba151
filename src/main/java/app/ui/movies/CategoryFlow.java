/*
 * Cold flow that, on each collect, wraps the downstream collector in a new MoviesFlowMapper and
 * then collects the source into it. The mapper carries the captured list, categories, selected
 * index, view model and parameters. Kind 0 builds the mapper for movies; any other kind builds it
 * for series.
 */
package app.ui.movies;

import app.ui.series.SeriesCatalogParams;
import androidx.lifecycle.ViewModel;
import com.bririro.app.ui.screens.movies.MoviesViewModel;
import com.bririro.app.ui.screens.series.SeriesViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

public final class CategoryFlow implements Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow source;
    public final ArrayList items;
    public final List categories;
    public final int selectedIndex;
    public final ViewModel viewModel;
    public final Object extra;

    /**
     * The same items ArrayList instance is handed to every mapper this flow creates, so all
     * collections share it.
     */
    public CategoryFlow(kotlinx.coroutines.flow.Flow channelFlow, ArrayList arrayList, List list, int i, ViewModel owner, Object object, int i2) {
        this.kind = i2;
        this.source = channelFlow;
        this.items = arrayList;
        this.categories = list;
        this.selectedIndex = i;
        this.viewModel = owner;
        this.extra = object;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires a MoviesViewModel and a MovieCatalogParams; other types here
                // throw ClassCastException on collect.
                MoviesFlowMapper moviesFlowMapper = new MoviesFlowMapper(flowCollector, this.items, this.categories, this.selectedIndex, (MoviesViewModel) this.viewModel, (MovieCatalogParams) this.extra, 0);
                Object objCollect = this.source.collect(moviesFlowMapper, continuation);
                // COROUTINE_SUSPENDED is passed up so the caller suspends too; otherwise
                // collection has finished and Unit is returned.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            default:
                // Here viewModel must be a SeriesViewModel and extra must be a
                // SeriesCatalogParams.
                MoviesFlowMapper moviesFlowMapper2 = new MoviesFlowMapper(flowCollector, this.items, this.categories, this.selectedIndex, (SeriesViewModel) this.viewModel, (SeriesCatalogParams) this.extra, 1);
                Object objCollect2 = this.source.collect(moviesFlowMapper2, continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
        }
    }
}
