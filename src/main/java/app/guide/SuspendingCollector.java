/*
 * Continuation that resumes ProviderFilteredCollector.emit: it records the result, sets the sign
 * bit of label and calls emit again with a null value and itself.
 */
package app.guide;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCollector extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProviderFilteredCollector this$0;

    public SuspendingCollector(ProviderFilteredCollector providerFilteredCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = providerFilteredCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
