/*
 * Folds each emitted pair of booleans into the view model's UI state flow, and keeps the current
 * payload only when both flags are true.
 */
package com.bririro.app.fantasy.yahoo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConnectionStateCollector implements FlowCollector {
    final YahooFantasyViewModel viewModel;

    public ConnectionStateCollector(YahooFantasyViewModel yahooFantasyViewModel) {
        this.viewModel = yahooFantasyViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Pair pair = (Pair) obj;
        boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
        boolean booleanValue2 = ((Boolean) pair.getSecond()).booleanValue();
        MutableStateFlow mutableStateFlow = (MutableStateFlow) YahooFantasyViewModel.getStateFlowOf(viewModel);
        // Retries until compareAndSet wins, rebuilding the copy from the newest state so that a
        // concurrent update is never lost.
        while (true) {
            Object value = mutableStateFlow.getValue();
            YahooFantasyUiState yahooFantasyUiState = (YahooFantasyUiState) value;
            boolean z = booleanValue && booleanValue2;
            // Example: (true, false) passes false, false, false and a null payload, and (false,
            // true) passes false, true. Only (true, true) passes true and keeps the payload.
            if (mutableStateFlow.compareAndSet(value, YahooFantasyUiState.copy(yahooFantasyUiState, z, !booleanValue, false, booleanValue && booleanValue2 ? yahooFantasyUiState.getPayload() : null, null, null, null, false, 244))) {
                return Unit.INSTANCE;
            }
        }
    }
}
