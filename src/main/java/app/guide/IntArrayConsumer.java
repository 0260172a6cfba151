/*
 * Flow collector that takes each emitted int array and returns Unit for it straight away.
 */
package app.guide;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class IntArrayConsumer implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int[] values = (int[]) obj;
        return Unit.INSTANCE;
    }
}
