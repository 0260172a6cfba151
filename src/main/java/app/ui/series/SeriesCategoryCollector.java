/*
 * Coroutine body that reports the state's selected category id to a callback only when the channel
 * filter is CLASSIC, no category is opened and selection mode is off; otherwise it does nothing.
 */
package app.ui.series;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.bririro.domain.model.ChannelFilterOptions;
import kotlin.Unit;

public final class SeriesCategoryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeriesUiState state;
    public final kotlin.jvm.functions.Function1 callback;

    public SeriesCategoryCollector(SeriesUiState seriesUiState, kotlin.jvm.functions.Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = seriesUiState;
        this.callback = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SeriesCategoryCollector(state, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a fresh instance through create, copying state and callback, and
        // runs it to completion with Unit as the resume value.
        return ((SeriesCategoryCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        if (state.channelFilter == ChannelFilterOptions.CLASSIC && state.openedCategory == null && !state.isSelectionMode) {
            callback.invoke(state.selectedCategoryId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
