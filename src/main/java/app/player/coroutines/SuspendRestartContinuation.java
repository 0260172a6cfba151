/*
 * Continuation object for ProviderFilteredCollector.emit. When resumed, invokeSuspend stores the
 * resume value in result and calls emit again, passing null and this object.
 */
package app.player.coroutines;

import app.guide.ProviderFilteredCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendRestartContinuation extends ContinuationImpl {
    public final ProviderFilteredCollector this$0;
    public int label;
    public Object result;

    public SuspendRestartContinuation(ProviderFilteredCollector providerFilteredCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = providerFilteredCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
