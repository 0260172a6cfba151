/*
 * Saves the value a paused handle call resumes with and the label it had reached, then sends
 * control back into the owning LoadCompletionHandler.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for LoadCompletionHandler.handle().
public final class CategorySyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoadCompletionHandler owner;

    public CategorySyncContinuation(LoadCompletionHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE raises the sign bit without touching the lower label bits.
        this.label = this.label | Integer.MIN_VALUE;
        return owner.handle(null, this);
    }
}
