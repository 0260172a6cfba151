/*
 * Continuation frame for MultiTypeHandler.syncEpgIds$default. On resumption, it stores the result,
 * flags itself as resuming and re-enters that function with itself, passing null for the second
 * argument.
 */
package app.ui.settings;

import app.core.MultiTypeHandler;

import java.util.Iterator;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds an iterator across a suspension point.
     */
    public Iterator L$0;
    public int label;
    public final MultiTypeHandler this$0;
    public Object result;
    public int labelFlags;

    public SuspendContinuation(MultiTypeHandler multiTypeHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = multiTypeHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the call as a resumption before re-entering the suspend function.
        this.labelFlags |= Integer.MIN_VALUE;
        return MultiTypeHandler.syncEpgIds$default(this.this$0, null, this);
    }
}
