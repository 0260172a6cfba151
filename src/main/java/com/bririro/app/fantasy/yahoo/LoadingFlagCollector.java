/*
 * Copies each emitted boolean into the view model's UI state as the last copy argument, passing
 * false or null for the others along with mask 127.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadingFlagCollector implements FlowCollector {
    final YahooFantasyViewModel viewModel;

    public LoadingFlagCollector(YahooFantasyViewModel yahooFantasyViewModel) {
        this.viewModel = yahooFantasyViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow = (MutableStateFlow) YahooFantasyViewModel.getStateFlowOf(viewModel);
        // Retries until compareAndSet succeeds, rebuilding from the latest state so that a
        // concurrent change is never overwritten by a stale copy.
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, YahooFantasyUiState.copy((YahooFantasyUiState) value, false, false, false, null, null, null, null, booleanValue, 127))) {
                return Unit.INSTANCE;
            }
        }
    }
}
