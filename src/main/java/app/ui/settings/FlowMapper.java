/*
 * Flow that forwards collection to a ProviderFlow, wrapping the downstream collector in one of two
 * adapters chosen by mode. Mode 0 uses a StageCollector, and every other mode uses a
 * LoadingCallback; each adapter is built with a fixed integer argument.
 */
package app.ui.settings;

import app.library.browse.LoadingCallback;
import app.library.browse.ProviderFlow;
import app.player.coroutines.StageCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowMapper implements Flow {
    public final int mode;
    public final ProviderFlow upstream;

    public FlowMapper(ProviderFlow providerFlow, int i) {
        this.mode = i;
        this.upstream = providerFlow;
    }

    /** Over another flow (the given SeriesLoadCollector2 passes the providers' list), wrapped as the flow it maps. */
    public FlowMapper(Flow flow, int i) {
        // A flow that is already a ProviderFlow is used as is rather than wrapped again.
        this(flow instanceof ProviderFlow ? (ProviderFlow) flow : new ProviderFlow(flow), i);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        switch (this.mode) {
            case 0:
                obj =
                        this.upstream.collect(
                                new StageCollector(flowCollector, 11), continuation);
                // The upstream result is mapped to Unit unless it is the suspension marker, which
                // is returned so the caller suspends too.
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj;
            default:
                obj =
                        this.upstream.collect(
                                new LoadingCallback(flowCollector, 18), continuation);
                return obj != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj;
        }
    }
}
