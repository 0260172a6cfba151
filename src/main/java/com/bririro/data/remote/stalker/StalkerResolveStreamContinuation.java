/*
 * Suspension state for StalkerDataSource.resolveStreamUrl, keeping four Object slots between
 * steps.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerResolveStreamContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object result;
    final StalkerDataSource this$0;
    int label;

    public StalkerResolveStreamContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both inputs are null here, so resolveStreamUrl must recover the values it needs from
        // this object's fields.
        return this.this$0.resolveStreamUrl(null, null, this);
    }
}
