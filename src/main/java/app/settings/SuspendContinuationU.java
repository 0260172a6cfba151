/*
 * Continuation for PreferenceValueMapper.emit; when resumed, invokeSuspend keeps the value in
 * result and calls emit again with null and this frame.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationU extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceValueMapper owner;

    public SuspendContinuationU(PreferenceValueMapper preferenceValueMapper, Continuation continuation) {
        super(continuation);
        this.owner = preferenceValueMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without clearing the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
