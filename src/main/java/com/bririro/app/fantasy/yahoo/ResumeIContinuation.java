/*
 * Continuation for the view model's fetchAccount. On resume it records the result, flags label as
 * resumed and calls fetchAccount again with itself as the continuation.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeIContinuation extends ContinuationImpl {
    int label;
    Object result;
    final YahooFantasyViewModel viewModel;

    public ResumeIContinuation(YahooFantasyViewModel yahooFantasyViewModel, ContinuationImpl kc) {
        super(kc);
        this.viewModel = yahooFantasyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchAccount(this);
    }
}
