/*
 * Lets LoadingCallback.load continue after suspending: invokeSuspend writes result, flags label
 * and passes this object back to load.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerCategorySyncContinuationD extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadingCallback this$0;

    public StalkerCategorySyncContinuationD(LoadingCallback loadingCallback, Continuation continuation) {
        super(continuation);
        this.this$0 = loadingCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After the OR, label is always negative; for example, 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
