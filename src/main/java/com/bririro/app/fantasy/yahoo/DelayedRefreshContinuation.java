/*
 * Continuation for the view model's pollLoop. On resume it records the result, flags label as
 * resumed and calls pollLoop again with itself. savedLong is not touched here.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedRefreshContinuation extends ContinuationImpl {
    int label;
    long savedLong;
    Object result;
    final YahooFantasyViewModel viewModel;

    public DelayedRefreshContinuation(YahooFantasyViewModel yahooFantasyViewModel, ContinuationImpl kc) {
        super(kc);
        this.viewModel = yahooFantasyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        this.label |= Integer.MIN_VALUE;
        return viewModel.pollLoop(this);
    }
}
