/*
 * Continuation for YahooSessionStore.clearSession. On resume it keeps the result, flags label as
 * resumed and calls clearSession again with itself as the continuation.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFetchContinuation extends ContinuationImpl {
    int label;
    Object result;
    final YahooSessionStore sessionStore;

    public RepositoryFetchContinuation(YahooSessionStore yahooSessionStore, ContinuationImpl kc) {
        super(kc);
        this.sessionStore = yahooSessionStore;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        this.label |= Integer.MIN_VALUE;
        return sessionStore.clearSession(this);
    }
}
