/*
 * Continuation state for MultiViewViewModel.loadState. On resume it stores the result, sets the
 * sign bit of label to mark a resumed call and calls loadState again with itself, so the saved
 * label and spilled values carry across suspensions.
 */
package multiview;

import com.bririro.app.ui.screens.multiview.MultiViewViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiViewLoadContinuation extends ContinuationImpl {
    /**
     * These hold locals that loadState keeps across a suspension point.
     */
    public long spilledLong;
    public int spilledInt;
    public Object result;
    public int label;
    public final MultiViewViewModel viewModel;

    public MultiViewLoadContinuation(MultiViewViewModel multiViewViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = multiViewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MultiViewViewModel.loadState(this.viewModel, 0L, this);
    }
}
