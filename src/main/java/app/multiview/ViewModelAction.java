/*
 * Zero-argument callback bound to a DynamicMultiViewViewModel: kind 0 clears the session, and
 * every other kind resets the pending state; either way it returns Unit.
 */
package app.multiview;

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final DynamicMultiViewViewModel viewModel;

    public ViewModelAction(DynamicMultiViewViewModel dynamicMultiViewViewModel, int kind) {
        this.kind = kind;
        this.viewModel = dynamicMultiViewViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        // Only 0 is tested, so an unexpected kind resets pending state rather than failing.
        switch (this.kind) {
            case 0:
                this.viewModel.clearSession();
                return Unit.INSTANCE;
            default:
                this.viewModel.resetPendingState();
                return Unit.INSTANCE;
        }
    }
}
