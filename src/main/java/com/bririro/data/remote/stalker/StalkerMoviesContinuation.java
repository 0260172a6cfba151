/*
 * Suspension state for StalkerDataSource.loadMovies, with three Object slots kept between steps.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerMoviesContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    final StalkerDataSource this$0;
    int label;

    public StalkerMoviesContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null first argument is only a placeholder; loadMovies must take that input from this
        // object when resumed.
        return this.this$0.loadMovies(null, this);
    }
}
