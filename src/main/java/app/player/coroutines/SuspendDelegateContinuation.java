/*
 * Resumption frame for StageCollector.emit: invokeSuspend saves the incoming result and re-enters
 * emit on the held collector with this frame.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelegateContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final StageCollector downstream;

    public SuspendDelegateContinuation(StageCollector stageCollector, Continuation continuation) {
        super(continuation);
        this.downstream = stageCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // The sign bit set just above flags the resume, and emit receives null as its value.
        return this.downstream.emit(null, this);
    }
}
