/*
 * Continuation frame for MultiTypeHandler.loadEpgSummary. When resumed, it records the result,
 * flags itself as resuming and calls that function again with itself, passing 0L for the long
 * argument.
 */
package app.ui.settings;

import app.core.MultiTypeHandler;

public final class DelegatingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds a long value across a suspension point.
     */
    public long J$0;
    public final MultiTypeHandler this$0;
    public Object result;
    public int labelFlags;

    public DelegatingContinuation(MultiTypeHandler multiTypeHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = multiTypeHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the call as a resumption before re-entering the suspend function.
        this.labelFlags |= Integer.MIN_VALUE;
        return this.this$0.loadEpgSummary(0L, this);
    }
}
