/*
 * Suspension state for StalkerDataSource.fetchVodPage, keeping four Object slots and one int slot.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerVodPageContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object result;
    final StalkerDataSource this$0;
    int I$0;
    int label;

    public StalkerVodPageContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null, 0 and null carry no data; with label 1 now reading -2147483647, fetchVodPage
        // resumes from the values held here.
        return this.this$0.fetchVodPage(null, 0, null, this);
    }
}
