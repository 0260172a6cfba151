/*
 * A Flow whose collect behaviour is chosen by the classId given at construction. With 0, it
 * combines the array of flows held as source and hands each combination to a PlaybackTimerLoop2
 * built from the int value. With any other id, it collects the FlowCollectorAdapter held as
 * source, wrapping the downstream collector in a FlattenedListEmitter that also receives the int
 * value. Both paths return the suspension marker unchanged, so the caller suspends; otherwise they
 * return Unit.
 */
package app.player.coroutines;

import kotlinx.coroutines.flow.internal.CombineKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.browse.filter.ArrayFactory;
import app.recording.FlowCollectorAdapter;

public final class FlowSourceAdapter implements Flow {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object this$0;
    public final /* synthetic */ int val$sourceColorArgb;

    public FlowSourceAdapter(Object source, int value, int classId) {
        this.$r8$classId = classId;
        this.this$0 = source;
        this.val$sourceColorArgb = value;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // The cast requires source to be a Flow array when classId is 0; any other type
                // throws ClassCastException.
                Flow[] flows = (Flow[]) this.this$0;
                Object result = CombineKt.combineInternal(flowCollector, flows, new ArrayFactory(flows, 10), new PlaybackTimerLoop2(this.val$sourceColorArgb, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            default:
                FlowCollector downstream = flowCollector;
                Object collected = ((FlowCollectorAdapter) this.this$0).collect(new FlattenedListEmitter(downstream, this.val$sourceColorArgb, 0), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
        }
    }
}
