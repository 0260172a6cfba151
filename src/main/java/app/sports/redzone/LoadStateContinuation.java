/*
 * Holds resume state for RedZoneViewModel.loadProviderId: invokeSuspend saves the resumed value in
 * result, ORs Integer.MIN_VALUE into labelState (the lower 31 bits stay as stored), and calls
 * loadProviderId again with this object as its continuation.
 */
package app.sports.redzone;

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public final RedZoneViewModel viewModel;
    public Object result;
    public int labelState;

    public LoadStateContinuation(RedZoneViewModel redZoneViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = redZoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.loadProviderId(this);
    }
}
