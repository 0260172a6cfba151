/*
 * Maps an integer action code to one home-screen command, run as a no-argument callback. The
 * commands close the channel, category, provider or menu overlays, clear the active dialog,
 * refresh the current provider's channels, or commit or cancel a channel reorder. Every case
 * returns Unit. Commands that need background work launch a coroutine in the view model's scope
 * instead of blocking.
 */
package app.home.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;
import com.bririro.domain.model.Provider;

import androidx.lifecycle.ViewModelKt;

public final class HomeActions implements Function0 {
    /**
     * Codes 0 to 7 have their own cases; any other value clears activeDialog, the same as code 4.
     */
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
        return Unit.INSTANCE;
            case 1:
                this.viewModel.dismissCategoryDialog();
        return Unit.INSTANCE;
            case 2:
                Provider provider = ((HomeUiState) this.viewModel.uiState.getValue()).provider;
        // The refresh is launched only when a provider is loaded, but the provider dialog closes
        // either way.
        if (provider != null) {
            long id = provider.getId();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshProviderChannels(this.viewModel, id, null));
        }
        this.viewModel.dismissProviderDialog();
        return Unit.INSTANCE;
            case 3:
                this.viewModel.dismissProviderDialog();
        return Unit.INSTANCE;
            case 4:
                this.viewModel.activeDialog.setValue(null);
        return Unit.INSTANCE;
            case 5:
                this.viewModel.dismissMenu();
        return Unit.INSTANCE;
            case 6:
                com.bririro.app.ui.screens.home.HomeViewModel homeViewModel = this.viewModel;
        Object obj = homeViewModel.uiState;
        HomeUiState homeUiState = (HomeUiState) ((MutableStateFlow) obj).getValue();
        Category category = homeUiState.reorderCategory;
        // With no reorder category, or with the category whose id is -998, the reorder is dropped
        // without saving anything.
        if (category != null && category.getId() != -998) {
            MutableStateFlow mutableStateFlow = homeViewModel.uiState;
            Object current;
            // compareAndSet is retried with a copy of the freshly read state, so an update another
            // writer made in between is not overwritten.
            do {
            } while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), HomeUiState.copy((HomeUiState) current, null, null, null, false, null, null, false, null, null, null, null, null, null, false, false, false, false, false, null, null, null, false, null, null, null, false, null, null, false, null, 0, null, null, null, false, null, null, null, null, null, null, null, false, null, null, 0, -1, 130975)));
            // The channel list comes from the snapshot read before the copy, so channelOrder and
            // the save both use that same list.
            homeViewModel.channelOrder.setValue(homeUiState.channels);
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveChannelOrder(category, homeViewModel, homeUiState.channels, null));
        }
        return Unit.INSTANCE;
            case 7:
                this.viewModel.cancelReorder();
                return Unit.INSTANCE;
            default:
                this.viewModel.activeDialog.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
