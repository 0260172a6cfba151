/*
 * Keeps the resumed value and label of a suspended emit and, on resumption, calls emit again with
 * a null first argument and this object as its continuation.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ListTransformCollector.emit().
public final class ProviderLookupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ListTransformCollector owner;

    public ProviderLookupContinuation(ListTransformCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
