/*
 * Suspension state for StalkerDataSource.fetchChannelPage, with three Object slots and one int
 * slot kept between steps.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerChannelPageContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    final StalkerDataSource this$0;
    int I$0;
    int label;

    public StalkerChannelPageContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The 0 and null are placeholders, so the int and Object inputs must be read back from
        // this object on resume rather than from these arguments.
        return this.this$0.fetchChannelPage(0, null, this);
    }
}
