package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import androidx.lifecycle.ViewModelKt;

/**
 * Zero-argument callback whose behaviour is picked by mode; both branches do nothing unless the
 * enabled state reads true when invoked, not when built.
 */
public final class HomeSyncAction implements k8.a_2 {
    public final HomeViewModel viewModel;
    public final k0.g0_2 enabledFlow;
    public final int mode;

    public HomeSyncAction(HomeViewModel homeViewModel, k0.g0_2 mutableState, int mode) {
        this.mode = mode;
        this.viewModel = homeViewModel;
        this.enabledFlow = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 launches a coroutine for the pending category, and only if one is set;
                // any other mode retries the home load.
                if (((Boolean) enabledFlow.getValue()).booleanValue()) {
            Category category = ((HomeUiState) this.viewModel.uiState.getValue()).pendingCategory;
            if (category != null) {
                v8.z_2.y(ViewModelKt.getViewModelScope(this.viewModel), null, null, new PlayerComposables(this.viewModel, category, null), 3);
            }
        }
        return V7.F_2.a;
            default:
                if (((Boolean) enabledFlow.getValue()).booleanValue()) {
            this.viewModel.retryLoad();
        }
        return V7.F_2.a;
        }
    }
}
