/*
 * Resumption frame for PreferenceValueMapper.emit: the delivered value goes into result, then emit
 * is re-entered with a null argument and this continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationUB extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceValueMapper owner;

    public SuspendContinuationUB(PreferenceValueMapper preferenceValueMapper, Continuation continuation) {
        super(continuation);
        this.owner = preferenceValueMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For label 2 the result is -2147483646; only the top bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
