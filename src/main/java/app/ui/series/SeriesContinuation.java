/*
 * Continuation object for SeriesViewModel.loadCatalog; between suspensions it keeps the resumed
 * result, a label word and a SeriesCatalogParams slot.
 */
package app.ui.series;

import com.bririro.app.ui.screens.series.SeriesViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public SeriesCatalogParams stateMachine;
    public final SeriesViewModel viewModel;

    public SeriesContinuation(SeriesViewModel seriesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After storing the result, the top bit of labelBits is set, and then loadCatalog is
        // called again with null arguments and this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return SeriesViewModel.loadCatalog(viewModel, null, null, this);
    }
}
