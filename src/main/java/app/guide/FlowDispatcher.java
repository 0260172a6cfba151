/*
 * Flow that, when collected, wraps the downstream collector in an adapter chosen by $r8$classId
 * and collects its source into that adapter. Value 0 uses FlowTransformCollector built with 9,
 * value 1 uses FlowTransformCollector built with 21, and any other value uses StageCollector built
 * with 3. The source is shared by every collection; each collect call gets its own new adapter.
 */
package app.guide;

import app.recording.FlowCollectorAdapter;
import app.sync.FlowTransformCollector;
import app.player.coroutines.StageCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowDispatcher implements Flow {
    public final int $r8$classId;
    public final FlowCollectorAdapter source;

    public FlowDispatcher(FlowCollectorAdapter flowCollectorAdapter, int i) {
        this.$r8$classId = i;
        this.source = flowCollectorAdapter;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                FlowTransformCollector flowTransformCollector = new FlowTransformCollector(flowCollector, 9);
                Object collect = this.source.collect(flowTransformCollector, continuation);
                // A suspended marker from the source is passed up so the caller suspends as well;
                // any other completion is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                FlowTransformCollector flowTransformCollector2 = new FlowTransformCollector(flowCollector, 21);
                Object collect2 = this.source.collect(flowTransformCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            default:
                StageCollector stageCollector = new StageCollector(flowCollector, 3);
                Object collect3 = this.source.collect(stageCollector, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        }
    }
}
