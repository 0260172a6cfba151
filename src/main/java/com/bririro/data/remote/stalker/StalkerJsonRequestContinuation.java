/*
 * Suspension state for OkHttpStalkerApi.requestJson, keeping four Object and two int slots
 * alongside the label and result.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerJsonRequestContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object result;
    final OkHttpStalkerApi this$0;
    int I$0;
    int I$1;
    int label;

    public StalkerJsonRequestContinuation(OkHttpStalkerApi OkHttpStalkerApi, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = OkHttpStalkerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // requestJson gets null for both inputs, so this object must supply everything that
        // requestJson reads after resuming.
        return this.this$0.requestJson(null, null, this);
    }
}
