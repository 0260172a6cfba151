/*
 * Holds two guarded callbacks behind one constructor. Mode 0 launches PlayerComposables for the
 * pending category; any other mode asks the view model to retry loading. Both do nothing unless
 * enabledFlow currently holds true.
 */
package app.home.flow;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import androidx.lifecycle.ViewModelKt;

public final class HomeSyncAction implements Function0 {
    public final HomeViewModel viewModel;
    public final MutableState enabledFlow;
    public final int mode;

    public HomeSyncAction(HomeViewModel homeViewModel, MutableState mutableState, int mode) {
        this.mode = mode;
        this.viewModel = homeViewModel;
        this.enabledFlow = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                if (((Boolean) enabledFlow.getValue()).booleanValue()) {
            Category category = ((HomeUiState) this.viewModel.uiState.getValue()).pendingCategory;
            // With no pending category there is nothing to launch, so the call does nothing.
            if (category != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayerComposables(this.viewModel, category, null));
            }
        }
        return Unit.INSTANCE;
            default:
                if (((Boolean) enabledFlow.getValue()).booleanValue()) {
            this.viewModel.retryLoad();
        }
        return Unit.INSTANCE;
        }
    }
}
