/*
 * Suspension state for StalkerDataSource.fetchEpgWindow, holding four Object slots and one long
 * slot besides the label.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerEpgWindowContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    long J$0;
    Object result;
    final StalkerDataSource this$0;
    int label;

    public StalkerEpgWindowContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both nulls carry nothing on resume, so any argument fetchEpgWindow needs again must be
        // restored from this object.
        return this.this$0.fetchEpgWindow(null, null, this);
    }
}
