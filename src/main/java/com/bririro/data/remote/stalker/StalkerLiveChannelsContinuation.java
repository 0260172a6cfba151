/*
 * Suspension state for StalkerDataSource.loadLiveChannels, which takes no input besides the
 * continuation, so this object keeps no slots beyond result and label.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerLiveChannelsContinuation extends ContinuationImpl {
    Object result;
    final StalkerDataSource this$0;
    int label;

    public StalkerLiveChannelsContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the resume, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLiveChannels(this);
    }
}
