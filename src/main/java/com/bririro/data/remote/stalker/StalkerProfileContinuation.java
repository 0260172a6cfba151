/*
 * Suspension state for StalkerDataSource.fetchProfile, with three Object slots.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerProfileContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    final StalkerDataSource this$0;
    int label;

    public StalkerProfileContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument carries nothing; after the top bit is set, label 2 becomes -2147483646
        // and fetchProfile resumes from this object.
        return this.this$0.fetchProfile(null, this);
    }
}
