/*
 * Flow that wraps upstream: each collect call wraps the downstream collector in a new
 * ProtectedContentFilter built from kind, key and ids, then collects upstream into it.
 */
package app.search;

import kotlin.coroutines.Continuation;
import java.util.Set;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RecordingFilterFlow implements Flow {
    public final Flow upstream;
    public final int kind;
    public final String key;
    public final Set ids;

    public RecordingFilterFlow(Flow flow, int i10, String str, Set set) {
        this.upstream = flow;
        this.kind = i10;
        this.key = str;
        this.ids = set;
    }

    @Override // Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new ProtectedContentFilter(flowCollector, this.kind, this.key, this.ids), continuation);
        // The suspended marker is passed through so the caller suspends; any other outcome is
        // reported as Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
