/*
 * Continuation for YahooSessionStore.saveSession. On resume it records the result, flags label as
 * resumed and calls saveSession again with null as the first argument and itself last.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeHContinuation extends ContinuationImpl {
    Object savedFirst;
    Object savedSecond;
    int label;
    Object result;
    final YahooSessionStore sessionStore;

    public ResumeHContinuation(YahooSessionStore yahooSessionStore, ContinuationImpl kc) {
        super(kc);
        this.sessionStore = yahooSessionStore;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        this.label |= Integer.MIN_VALUE;
        return sessionStore.saveSession(null, this);
    }
}
