/*
 * Resumes a suspended LoadingCallback.load call by recording the delivered value, setting label's
 * sign bit and calling load again with itself.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerCategorySyncContinuationC extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadingCallback this$0;

    public StalkerCategorySyncContinuationC(LoadingCallback loadingCallback, Continuation continuation) {
        super(continuation);
        this.this$0 = loadingCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result is overwritten on each resume, so it holds only the latest value.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
