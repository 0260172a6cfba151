/*
 * Wraps an upstream flow so that each collect call feeds it into a new LiveChannelSearchMapper
 * around the caller's collector, carrying the given key and a mapper mode derived from this
 * adapter's mode.
 */
package app.library.browse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the upstream through a LiveChannelSearchMapper whose mode follows this adapter's mode.
public final class FlowCollectorAdapter2 implements Flow {
    /**
     * Values 0, 1 and 2 pick mapper modes 1, 2 and 3; any other value, including negatives, picks
     * 4.
     */
    public final int switching;
    public final kotlinx.coroutines.flow.Flow upstream;
    /**
     * Handed unchanged to every mapper this adapter creates.
     */
    public final String key;

    public FlowCollectorAdapter2(kotlinx.coroutines.flow.Flow upstream, String key, int switching) {
        this.switching = switching;
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (switching) {
            case 0: {
                // Mapper modes are one higher than this adapter's mode in the explicit cases, e.g.
                // mode 2 builds a mapper with mode 3.
                LiveChannelSearchMapper mapper = new LiveChannelSearchMapper(flowCollector, key, 1);
                Object collected = this.upstream.collect(mapper, continuation);
                // Only COROUTINE_SUSPENDED is returned as is; a finished upstream collect yields
                // Unit whatever it returned.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 1: {
                LiveChannelSearchMapper mapper = new LiveChannelSearchMapper(flowCollector, key, 2);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 2: {
                LiveChannelSearchMapper mapper = new LiveChannelSearchMapper(flowCollector, key, 3);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            default: {
                LiveChannelSearchMapper mapper = new LiveChannelSearchMapper(flowCollector, key, 4);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
        }
    }
}
