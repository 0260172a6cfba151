/*
 * Continuation for MultiViewUpdater.loadPresetChannels. Resuming stores the result, sets the sign
 * bit of label and re-enters loadPresetChannels with a null first argument and this continuation.
 */
package multiview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiViewUpdater worker;

    public StepContinuation(MultiViewUpdater multiViewUpdater, Continuation continuation) {
        super(continuation);
        this.worker = multiViewUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.loadPresetChannels(null, this);
    }
}
