/*
 * Suspension frame for KeyedLookupCollector.invoke, holding only the resumed value and the
 * progress state; unlike the other frames, its constructor accepts any Continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationY extends ContinuationImpl {
    public final KeyedLookupCollector owner;

    public Object value;

    public int state;

    public SyncContinuationY(KeyedLookupCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters invoke with null as the first argument.
        return this.owner.invoke(null, this);
    }
}
