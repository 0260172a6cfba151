/*
 * Continuation state for Coil's readBuffer, with typed slots for a NetworkResponseBody and an okio
 * Buffer plus the resume value and a mode flag.
 */
package app.http;

import coil3.network.NetworkResponseBody;

import okio.Buffer;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NetworkResponseBody dispatcher;
    public Buffer dispatching;
    public Object obj;
    public int resumeMode;

    public ResumeContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.obj = obj;
        // The sign bit marks this call as a resumption, so readBuffer continues from its saved
        // state and can ignore the null body argument.
        this.resumeMode = this.resumeMode | Integer.MIN_VALUE;
        return coil3.network.internal.UtilsKt.readBuffer(null, this);
    }
}
