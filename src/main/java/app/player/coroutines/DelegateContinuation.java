/*
 * Resumption frame for PlayerSourceFilter.emit: invokeSuspend saves the incoming result and
 * re-enters emit with this frame as its continuation.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final PlayerSourceFilter delegate;

    public DelegateContinuation(PlayerSourceFilter playerSourceFilter, Continuation continuation) {
        super(continuation);
        this.delegate = playerSourceFilter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of suspendFlags marks a resume, the flag Kotlin suspend functions test to
        // tell it from a first call; emit receives null as its value.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
