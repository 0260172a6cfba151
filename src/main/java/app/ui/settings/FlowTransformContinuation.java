/*
 * Carries StageCollector.transform across a suspension. When resumed it keeps the incoming result,
 * flags label by setting its highest bit and passes itself back to transform with a null argument,
 * so work picks up at the saved label.
 */
package app.ui.settings;

import app.player.coroutines.StageCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowTransformContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StageCollector collector;

    public FlowTransformContinuation(
            StageCollector stageCollector,
            Continuation continuation) {
        super(continuation);
        this.collector = stageCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        StageCollector stageCollector = this.collector;
        return stageCollector.transform(null, this);
    }
}
