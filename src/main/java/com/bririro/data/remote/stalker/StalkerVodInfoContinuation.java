/*
 * Suspension state for StalkerDataSource.loadVodInfo, with one Object and one int slot.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerVodInfoContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    final StalkerDataSource this$0;
    int I$0;
    int label;

    public StalkerVodInfoContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadVodInfo gets null and 0 in place of its inputs, so it must restore them from this
        // object.
        return this.this$0.loadVodInfo(null, 0, this);
    }
}
