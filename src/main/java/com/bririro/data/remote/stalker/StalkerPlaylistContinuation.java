/*
 * Suspension state for StalkerDataSource.fetchPlaylist, with six Object slots kept between steps.
 */
package com.bririro.data.remote.stalker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StalkerPlaylistContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    Object result;
    final StalkerDataSource this$0;
    int label;

    public StalkerPlaylistContinuation(StalkerDataSource stalkerDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stalkerDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three nulls are placeholders, so on this re-entry fetchPlaylist can draw its inputs
        // only from this object.
        return this.this$0.fetchPlaylist(null, null, null, this);
    }
}
