/*
 * Resumption frame for a FlowCollector's emit: invokeSuspend stores the resume value, marks the
 * resume and calls emit on the held collector again.
 */
package app.player.coroutines;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolverContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final FlowCollector delegate;

    public ResolverContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.delegate = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // The sign bit set just above flags the resume; emit receives null as its value and this
        // frame as its continuation.
        return this.delegate.emit(null, this);
    }
}
