package app.http;

import G4.u_2;

import U8.h_2;

/**
 * Continuation frame for a suspending call; it records the resumed value and marks itself as
 * resumed before re-entering.
 */
public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public u_2 dispatcher;
    public h_2 dispatching;
    public Object obj;
    public int resumeMode;

    public ResumeContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.obj = obj;
        // Setting the sign bit marks this frame as resumed, so re-entry continues the state
        // machine rather than starting over.
        this.resumeMode = this.resumeMode | Integer.MIN_VALUE;
        return j4.a_2.T(null, this);
    }
}
