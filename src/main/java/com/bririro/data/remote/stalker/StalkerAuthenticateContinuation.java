/*
 * Suspension state for StalkerDataSource.authenticate, which takes only a continuation, so
 * invokeSuspend resumes it by handing this object straight back after storing the incoming value.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerAuthenticateContinuation extends ContinuationImpl {
    Object result;
    final StalkerDataSource this$0;
    int label;

    public StalkerAuthenticateContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 3 becomes -2147483645 here; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.authenticate(this);
    }
}
