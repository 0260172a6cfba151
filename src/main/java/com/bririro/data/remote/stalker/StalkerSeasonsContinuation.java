/*
 * Suspension state for StalkerDataSource.loadSeasons, with three Object slots and one int slot.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerSeasonsContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    final StalkerDataSource this$0;
    int I$0;
    int label;

    public StalkerSeasonsContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and 0 stand in for the inputs; loadSeasons must read its real values back from
        // this object.
        return this.this$0.loadSeasons(null, 0, this);
    }
}
