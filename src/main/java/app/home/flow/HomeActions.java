package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;
import com.bririro.domain.model.Provider;

import androidx.lifecycle.ViewModelKt;

/**
 * Zero-argument callback dispatching dialog, menu and reorder actions by the action code.
 */
public final class HomeActions implements k8.a_2 {
    public final int action;
    public final HomeViewModel viewModel;

    public HomeActions(HomeViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.dismissChannelDialog();
        return V7.F_2.a;
            case 1:
                this.viewModel.dismissCategoryDialog();
        return V7.F_2.a;
            case 2:
                // Provider refresh is skipped when no provider is loaded, but the dialog still
                // closes either way.
                Provider provider = ((HomeUiState) this.viewModel.uiState.getValue()).provider;
        if (provider != null) {
            long id = provider.getId();
            v8.z_2.y(ViewModelKt.getViewModelScope(this.viewModel), null, null, new RefreshProviderChannels(this.viewModel, id, null), 3);
        }
        this.viewModel.dismissProviderDialog();
        return V7.F_2.a;
            case 3:
                this.viewModel.dismissProviderDialog();
        return V7.F_2.a;
            case 4:
                this.viewModel.activeDialog.l(null);
        return V7.F_2.a;
            case 5:
                this.viewModel.dismissMenu();
        return V7.F_2.a;
            case 6:
                com.bririro.app.ui.screens.home.HomeViewModel homeViewModel = this.viewModel;
        Object obj = homeViewModel.uiState;
        HomeUiState homeUiState = (HomeUiState) ((y8.p0_2) obj).getValue();
        Category category = homeUiState.reorderCategory;
        // Reordering is saved only for a real category; id -998 is never persisted.
        if (category != null && category.getId() != -998) {
            y8.p0_2 mutableStateFlow = homeViewModel.uiState;
            Object current;
            // Compare-and-set retry loop so a concurrent state update is not overwritten by the
            // copy.
            do {
            } while (!mutableStateFlow.k(current = mutableStateFlow.getValue(), HomeUiState.copy((HomeUiState) current, null, null, null, false, null, null, false, null, null, null, null, null, null, false, false, false, false, false, null, null, null, false, null, null, null, false, null, null, false, null, 0, null, null, null, false, null, null, null, null, null, null, null, false, null, null, 0, -1, 130975)));
            // The channels are taken from the snapshot read before the copy, so the stored and
            // saved order match what the user saw.
            homeViewModel.channelOrder.l(homeUiState.channels);
            v8.z_2.y(ViewModelKt.getViewModelScope(homeViewModel), null, null, new SaveChannelOrder(category, homeViewModel, homeUiState.channels, null), 3);
        }
        return V7.F_2.a;
            case 7:
                this.viewModel.cancelReorder();
                return V7.F_2.a;
            default:
                this.viewModel.activeDialog.l(null);
                return V7.F_2.a;
        }
    }
}
