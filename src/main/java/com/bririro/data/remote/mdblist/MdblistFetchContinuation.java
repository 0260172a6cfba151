/*
 * Suspension state for MdbCollectionsRepository.loadCollections: on resume, invokeSuspend stores
 * the incoming value, flags the label and calls loadCollections again with this object as its
 * continuation.
 */
package com.bririro.data.remote.mdblist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MdblistFetchContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int I$0;
    int I$1;
    int I$2;
    int label;
    final MdbCollectionsRepository this$0;
    Object result;

    public MdblistFetchContinuation(MdbCollectionsRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, so label 2 becomes -2147483646 while its low bits still read 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCollections(this);
    }
}
