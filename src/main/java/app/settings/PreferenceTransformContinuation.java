/*
 * Keeps PreferenceTransform.emit's place while it is suspended. It holds the value the coroutine
 * resumes with and an int state, and on resumption calls emit again with this object as its
 * continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceTransformContinuation extends ContinuationImpl {
    public Object result;
    public final PreferenceTransform source;
    public int state;

    public PreferenceTransformContinuation(PreferenceTransform preferenceTransform, Continuation continuation) {
        super(continuation);
        this.source = preferenceTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        // Null is passed as the first argument, so the resumed value reaches emit only via result.
        return this.source.emit(null, this);
    }
}
