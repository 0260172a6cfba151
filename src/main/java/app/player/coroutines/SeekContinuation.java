/*
 * Holds a second suspended state for StageCollector.transform. When resumed, it stores the result,
 * flags label and re-enters transform with itself as the continuation.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeekContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ StageCollector this$0;

    public SeekContinuation(StageCollector stageCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stageCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.transform(null, this);
    }
}
