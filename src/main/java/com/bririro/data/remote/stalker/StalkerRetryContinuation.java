/*
 * Suspension state for the static OkHttpStalkerApi.fetchWithRetry, which takes its owning api as
 * the first argument; this object keeps three Object and two int slots.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerRetryContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    final OkHttpStalkerApi this$0;
    int I$0;
    int I$1;
    int label;

    public StalkerRetryContinuation(OkHttpStalkerApi OkHttpStalkerApi, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = OkHttpStalkerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Because fetchWithRetry is static, the owner held in this$0 is passed explicitly, while
        // the three nulls and the 0 carry no data.
        return OkHttpStalkerApi.fetchWithRetry(this.this$0, null, null, null, 0, this);
    }
}
