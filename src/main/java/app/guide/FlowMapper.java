/*
 * Flow that wraps each downstream collector in a ProviderFilteredCollector holding the stored
 * timestamp and item list, then collects the upstream flow into it. $r8$classId changes only the
 * last argument given to that collector: 0 for branch 0 and 1 for any other value.
 */
package app.guide;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class FlowMapper implements Flow {
    public final int $r8$classId;
    public final Flow upstream;
    public final Long timestamp;
    public final List items;

    public FlowMapper(Flow flow, Long l, List list, int i) {
        this.$r8$classId = i;
        this.upstream = flow;
        this.timestamp = l;
        this.items = list;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                // A new collector is built for every collect call, so concurrent collections don't
                // share collector state.
                ProviderFilteredCollector providerFilteredCollector = new ProviderFilteredCollector(flowCollector, this.timestamp, this.items, 0);
                Object collect = this.upstream.collect(providerFilteredCollector, continuation);
                // Passing COROUTINE_SUSPENDED through lets the caller suspend; normal completion
                // becomes Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                ProviderFilteredCollector providerFilteredCollector2 = new ProviderFilteredCollector(flowCollector, this.timestamp, this.items, 1);
                Object collect2 = this.upstream.collect(providerFilteredCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
