/*
 * Suspension state for OpenF1Client.fetchLatestSessions, which invokeSuspend re-enters with this
 * object after recording the resumed value in result.
 */
package com.bririro.data.remote.openf1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Openf1FetchContinuation extends ContinuationImpl {
    Object result;
    final OpenF1Client this$0;
    int label;

    public Openf1FetchContinuation(OpenF1Client openF1Client, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = openF1Client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the top bit to mark this call as a resume; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLatestSessions(this);
    }
}
