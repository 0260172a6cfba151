/*
 * Continuation for PreferenceTransform.emit; invokeSuspend stores the value it was resumed with in
 * result and calls emit again with null and this same frame.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationU2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceTransform owner;

    public SuspendContinuationU2(PreferenceTransform preferenceTransform, Continuation continuation) {
        super(continuation);
        this.owner = preferenceTransform;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit to label: label 1 becomes -2147483647, with the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
