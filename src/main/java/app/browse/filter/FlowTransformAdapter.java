/*
 * A Flow whose collect wraps the downstream collector in one of three intermediate collectors,
 * chosen by kind, and then collects the upstream transform into that wrapper. Kind 0 uses
 * FlowTransformCollector with 4, kind 1 uses StageCollector with 2, and any other kind uses
 * StageCollector with 6.
 */
package app.browse.filter;

import app.player.coroutines.StageCollector;
import app.recording.FlowCollectorAdapter;
import app.sync.FlowTransformCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowTransformAdapter implements Flow {
    public final int kind;
    /**
     * Upstream flow; each collect call starts a fresh collection of it through a new wrapper.
     */
    public final FlowCollectorAdapter transform;

    public FlowTransformAdapter(FlowCollectorAdapter flowCollectorAdapter, int i) {
        this.kind = i;
        this.transform = flowCollectorAdapter;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                FlowTransformCollector flowTransformCollector = new FlowTransformCollector(flowCollector, 4);
                Object collect = this.transform.collect(flowTransformCollector, continuation);
                // If the upstream collect suspended, its COROUTINE_SUSPENDED marker is passed back
                // so the caller suspends too; any other result completes as Unit.
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StageCollector stageCollector = new StageCollector(flowCollector, 2);
                Object collect2 = this.transform.collect(stageCollector, continuation);
                return collect2 == coroutineSingletons2 ? collect2 : Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StageCollector stageCollector2 = new StageCollector(flowCollector, 6);
                Object collect3 = this.transform.collect(stageCollector2, continuation);
                return collect3 == coroutineSingletons3 ? collect3 : Unit.INSTANCE;
        }
    }
}
