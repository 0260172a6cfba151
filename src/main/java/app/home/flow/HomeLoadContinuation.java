/*
 * Carries the paused state of HomeViewModel.loadHome: on resume it saves the result, sets the sign
 * bit of label and calls loadHome on the stored view model with a null argument and itself, so the
 * load continues.
 */
package app.home.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.bririro.app.ui.screens.home.HomeViewModel;

public final class HomeLoadContinuation extends ContinuationImpl {
    public final HomeViewModel viewModel;
    public Object result;
    public int label;

    public HomeLoadContinuation(HomeViewModel homeViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadHome(this.viewModel, null, this);
    }
}
