/*
 * Resumes a suspended CategoryBrowseMapper.map call: it stores the delivered value, flags label
 * and calls map again with itself as the continuation.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerCategorySyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CategoryBrowseMapper this$0;

    public StalkerCategorySyncContinuation(CategoryBrowseMapper categoryBrowseMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = categoryBrowseMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds only the sign bit, so label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.map(null, this);
    }
}
