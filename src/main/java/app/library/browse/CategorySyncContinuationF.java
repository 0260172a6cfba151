/*
 * Resumes a suspended ProgramsByChannelFlow.emit call: invokeSuspend stores the delivered value,
 * sets label's sign bit and calls emit again with this object as continuation.
 */
package app.library.browse;

import app.browse.filter.ProgramsByChannelFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationF extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * This field holds a ProgramsByChannelFlow rather than a load handler, so resuming re-enters
     * emit instead of load.
     */
    public final ProgramsByChannelFlow this$0;

    public CategorySyncContinuationF(ProgramsByChannelFlow programsByChannelFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = programsByChannelFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
