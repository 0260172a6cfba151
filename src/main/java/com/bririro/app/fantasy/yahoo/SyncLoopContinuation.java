/*
 * Continuation for YahooClient.loadPlayer. On resume it records the result, flags label as resumed
 * and calls loadPlayer again with two null arguments and itself. The saved int, long and four
 * object fields aren't read here.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncLoopContinuation extends ContinuationImpl {
    int label;
    int savedInt;
    long savedLong;
    Object result;
    Object savedFirst;
    Object savedSecond;
    Object savedThird;
    Object savedFourth;
    final YahooClient client;

    public SyncLoopContinuation(YahooClient yahooClient, ContinuationImpl kc) {
        super(kc);
        this.client = yahooClient;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        this.label |= Integer.MIN_VALUE;
        return client.loadPlayer(null, null, this);
    }
}
