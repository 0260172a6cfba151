/*
 * Wraps an upstream flow; each collect call builds a new transformer around the caller's collector
 * and collects the upstream into it, so separate collections never share a transformer instance.
 */
package app.library.browse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the upstream flow through a ListTransformCollector bound to the repository.
public final class EpgSourceCollector implements Flow {
    public final int switching;
    public final Flow upstream;
    public final ContentRepository2 repository;

    public EpgSourceCollector(Flow upstream, ContentRepository2 repository, int switching) {
        this.switching = switching;
        this.upstream = upstream;
        this.repository = repository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 passes 0 to the transformer; every other mode value, not just 1, passes 1.
        switch (switching) {
            case 0: {
                ListTransformCollector transform = new ListTransformCollector(flowCollector, repository, 0);
                Object collected = this.upstream.collect(transform, continuation);
                // COROUTINE_SUSPENDED is passed through unchanged so the caller suspends; any
                // other upstream result is replaced by Unit.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            default: {
                ListTransformCollector transform = new ListTransformCollector(flowCollector, repository, 1);
                Object collected = this.upstream.collect(transform, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
        }
    }
}
