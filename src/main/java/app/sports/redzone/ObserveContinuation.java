/*
 * Carries resume state for RedZoneViewModel.startFastPolling: each invokeSuspend stores the
 * incoming value in result, sets the sign bit of labelState without touching its other bits, and
 * re-enters startFastPolling passing this same object.
 */
package app.sports.redzone;

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public final RedZoneViewModel viewModel;
    public Object result;
    public int labelState;

    public ObserveContinuation(RedZoneViewModel redZoneViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = redZoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.startFastPolling(this);
    }
}
