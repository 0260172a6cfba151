/*
 * Continuation that re-enters YahooClient.refreshSession with itself on resume. Only label and
 * result are touched here, and the saved int and object fields are left for that method.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorRefreshContinuation extends ContinuationImpl {
    int label;
    int savedInt;
    Object result;
    Object savedFirst;
    Object savedSecond;
    final YahooClient client;

    public CoordinatorRefreshContinuation(YahooClient yahooClient, ContinuationImpl kc) {
        super(kc);
        this.client = yahooClient;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        this.label |= Integer.MIN_VALUE;
        return client.refreshSession(this);
    }
}
