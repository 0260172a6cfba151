/*
 * Holds the state of a paused LoadingCallback.load call; invokeSuspend saves result, marks label's
 * top bit and re-enters load with this object.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerCategorySyncContinuationB extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadingCallback this$0;

    public StalkerCategorySyncContinuationB(LoadingCallback loadingCallback, Continuation continuation) {
        super(continuation);
        this.this$0 = loadingCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label 1 becomes -2147483647, and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
