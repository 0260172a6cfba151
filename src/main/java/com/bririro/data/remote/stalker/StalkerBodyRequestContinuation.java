/*
 * Suspension state for OkHttpStalkerApi.requestBody, keeping two Object and two int slots beside
 * the label.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerBodyRequestContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object result;
    final OkHttpStalkerApi this$0;
    int I$0;
    int I$1;
    int label;

    public StalkerBodyRequestContinuation(OkHttpStalkerApi OkHttpStalkerApi, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = OkHttpStalkerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The two nulls carry no data, so whatever requestBody needs after resuming must come from
        // this object, not from its arguments.
        return this.this$0.requestBody(null, null, this);
    }
}
