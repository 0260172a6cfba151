package app.ui.series;

import b8.i_2;
import k8.e_2;
import l4.u_2;
import settings.ChannelFilterOptions;
import V7.F_2;

public final class SeriesCategoryCollector extends i_2 implements e_2 {
    public final SeriesUiState state;
    public final k8.c_2 callback;

    public SeriesCategoryCollector(SeriesUiState seriesUiState, k8.c_2 function1, Z7.c_2 continuation) {
        super(2, continuation);
        this.state = seriesUiState;
        this.callback = function1;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        // The coroutine argument is not kept; only the state and callback go to the new instance.
        return new SeriesCategoryCollector(state, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeriesCategoryCollector) create((v8.x_2) obj, (Z7.c_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u_2.X(obj);
        // The callback fires only in classic filter mode, with no category open and selection mode
        // off.
        if (state.channelFilter == ChannelFilterOptions.CLASSIC && state.openedCategory == null && !state.isSelectionMode) {
            callback.invoke(state.selectedCategoryId);
        }
        return F_2.a;
    }
}
