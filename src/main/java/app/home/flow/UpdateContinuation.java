/*
 * Resume state for ProgramsByChannelFlow.emit. When resumed, it saves the result, sets the sign
 * bit of label, and calls emit again with a null value and itself as the continuation.
 */
package app.home.flow;

import app.browse.filter.ProgramsByChannelFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProgramsByChannelFlow flow;

    public UpdateContinuation(ProgramsByChannelFlow programFlow, Continuation completion) {
        super(completion);
        this.flow = programFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
