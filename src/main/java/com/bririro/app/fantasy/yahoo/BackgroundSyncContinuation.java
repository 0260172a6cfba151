/*
 * On resume, stores the result and calls YahooClient.authHeader again with this continuation.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackgroundSyncContinuation extends ContinuationImpl {
    int label;
    Object result;
    final YahooClient client;

    public BackgroundSyncContinuation(YahooClient yahooClient, ContinuationImpl kc) {
        super(kc);
        this.client = yahooClient;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        // Sets label's sign bit, the Kotlin coroutine flag that marks the next call as a resume
        // rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return client.authHeader(this);
    }
}
