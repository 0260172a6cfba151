/*
 * Continuation for the view model's loadNflGames. On resume it records the result, flags label as
 * resumed and calls loadNflGames again with itself. savedInt and savedFirst aren't read here.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    int label;
    int savedInt;
    Object result;
    Object savedFirst;
    final YahooFantasyViewModel viewModel;

    public RetryContinuation(YahooFantasyViewModel yahooFantasyViewModel, ContinuationImpl kc) {
        super(kc);
        this.viewModel = yahooFantasyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadNflGames(this);
    }
}
