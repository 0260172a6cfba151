/*
 * Flow that wraps the downstream collector and then collects the upstream flow into that wrapper,
 * so every emission passes from the upstream flow to the wrapper and then to the real collector.
 * mode chooses the wrapper: StageCollector for 0, and LoadCompletionHandler for any other value.
 */
package app.player.coroutines;

import app.library.browse.LoadCompletionHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
    public final int mode;
    public final Flow upstream;

    public FlowMapper(Flow source, int i) {
        this.mode = i;
        upstream = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
            // The constants 5 here and 6 below go to the wrapper constructors unchanged.
            StageCollector stageCollector = new StageCollector(flowCollector, 5);
            Object collect = upstream.collect(stageCollector, continuation);
            Unit unit = Unit.INSTANCE;
            // COROUTINE_SUSPENDED is passed back so the caller suspends too. Any other result
            // means the upstream flow has finished, and it becomes Unit.
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            default:
            LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(flowCollector, 6);
            Object collect2 = upstream.collect(loadCompletionHandler, continuation);
            Unit unit2 = Unit.INSTANCE;
            return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit2;
        }
    }
}
