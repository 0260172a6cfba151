/*
 * Keeps the resumed value and the label for a suspended call to SyncStateCollector's two-argument
 * invokeSuspend, and re-enters that call with null and this object.
 */
package app.library.browse;

import app.sync.SyncStateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VersionCheckContinuation extends ContinuationImpl {
    public final SyncStateCollector owner;

    public Object result;

    public int label;

    public VersionCheckContinuation(SyncStateCollector syncStateCollector, Continuation continuation) {
        super(continuation);
        this.owner = syncStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This calls owner's two-argument invokeSuspend, not this class's one-argument method, so
        // it does not call itself.
        return this.owner.invokeSuspend(null, this);
    }
}
