/*
 * Suspension state for StalkerDataSource.loadStreamUrl, with two Object slots and one long slot.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerStreamUrlContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object result;
    final StalkerDataSource this$0;
    int label;
    long J$0;

    public StalkerStreamUrlContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and 0L are placeholders, so after the top bit is set, loadStreamUrl must take
        // its inputs from this object.
        return this.this$0.loadStreamUrl(null, 0L, this);
    }
}
