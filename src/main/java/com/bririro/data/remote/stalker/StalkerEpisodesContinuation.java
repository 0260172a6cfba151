/*
 * Suspension state for StalkerDataSource.loadEpisodes, with one Object and one int slot.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerEpisodesContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    final StalkerDataSource this$0;
    int I$0;
    int label;

    public StalkerEpisodesContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After this OR, label 2 reads -2147483646; loadEpisodes is then called with null and 0 in
        // place of its inputs.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEpisodes(null, 0, this);
    }
}
