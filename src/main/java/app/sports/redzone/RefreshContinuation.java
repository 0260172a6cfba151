/*
 * Resume state for RedZoneViewModel.startLivePolling: invokeSuspend puts the resumed value in
 * result, ORs Integer.MIN_VALUE into labelState, and re-enters startLivePolling with this object
 * as the continuation.
 */
package app.sports.redzone;

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final RedZoneViewModel viewModel;
    public Object result;
    public int labelState;

    public RefreshContinuation(RedZoneViewModel redZoneViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = redZoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.startLivePolling(this);
    }
}
