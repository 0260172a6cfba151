/*
 * Suspension state for StalkerDataSource.loadCategories with one Object slot. invokeSuspend
 * records the resumed value, flags the label's top bit and calls loadCategories with a null first
 * argument and this continuation.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerCategoriesContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    final StalkerDataSource this$0;
    int label;

    public StalkerCategoriesContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCategories(null, this);
    }
}
