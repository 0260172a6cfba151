/*
 * Runs one category action, chosen by kind, against a HomeViewModel. Kinds 0 to 3 and the default
 * launch a coroutine on the view model's scope and return at once without waiting for it. Kinds 4
 * and 5 instead write a new HomeUiState directly in a compareAndSet retry loop. Several kinds
 * check the current UI state or the category id first and do nothing when the check fails. The
 * two-argument constructor fixes kind 3.
 */
package app.home.flow;

import kotlin.collections.ArraysKt;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;
import com.bririro.domain.model.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActionCallback implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final Category category;

    public HomeActionCallback(HomeViewModel homeViewModel, Category category, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        Category category = this.category;
        HomeViewModel homeViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Sets the default category unless actions are disabled. The options menu is dismissed
            // in both cases, without waiting for the launched task.
            case 0:
                if (!((HomeUiState) homeViewModel.uiState.getValue()).actionsDisabled) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetDefaultCategory(homeViewModel, category, null));
                }
                homeViewModel.dismissCategoryOptions();
                return unit;
            case 1:
                // Pinning needs actions enabled, a non-virtual category, an id other than -1000000
                // and a loaded provider. Without a provider nothing happens and the menu stays
                // open.
                if (!((HomeUiState) homeViewModel.uiState.getValue()).actionsDisabled && !category.isVirtual() && category.getId() != -1000000) {
                    MutableStateFlow mutableStateFlow = homeViewModel.uiState;
                    Provider provider = ((HomeUiState) mutableStateFlow.getValue()).provider;
                    if (provider != null) {
                        long id = provider.getId();
                        // Toggles: a category already in pinnedCategoryIds gets pin = false, and
                        // any other gets pin = true.
                        boolean pin = !((HomeUiState) mutableStateFlow.getValue()).pinnedCategoryIds.contains(category.getId());
                        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TogglePinnedCategory(homeViewModel, id, category, pin, null));
                    }
                }
                return unit;
            case 2:
                MutableStateFlow mutableStateFlow2 = homeViewModel.uiState;
                // Same guards as pinning. The provider id and category are handed to
                // CategoryProviderTask.
                if (!((HomeUiState) mutableStateFlow2.getValue()).actionsDisabled && !category.isVirtual() && category.getId() != -1000000) {
                    Provider provider2 = ((HomeUiState) mutableStateFlow2.getValue()).provider;
                    if (provider2 != null) {
                        long id2 = provider2.getId();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CategoryProviderTask(id2, null, homeViewModel, category));
                    }
                }
                return unit;
            case 3:
                // Only ids -998 and -1000000 start a task. Any other id just dismisses the menu.
                long id3 = category.getId();
                if (id3 == -998) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnPlayerPipInteractionCallback(null, homeViewModel));
                } else if (id3 == -1000000) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshEpgAction(null, homeViewModel));
                }
                homeViewModel.dismissCategoryOptions();
                return unit;
            case 4:
                // Applies only to virtual categories whose id is neither -999 nor -998. Others
                // return with the state unchanged.
                if (category.isVirtual() && !ArraysKt.toSet(new Long[]{-999L, -998L}).contains(category.getId())) {
                    MutableStateFlow mutableStateFlow3;
                    Object value;
                    HomeUiState homeUiState;
                    // A failed compareAndSet means another update landed first. The loop then
                    // rereads and rebuilds from the newer state. Here the copy receives true and
                    // this category in one pair of slots.
                    do {
                        mutableStateFlow3 = homeViewModel.uiState;
                        value = mutableStateFlow3.getValue();
                        homeUiState = (HomeUiState) value;
                    } while (!mutableStateFlow3.compareAndSet(value,
                            HomeUiState.copyWithDefaults(homeUiState, null, null, null, false, null, null, false, null, null, null, null, null,
                            null, false, false, false, false, false, null, null, null, false, null, null, null,
                            true, category, null, false, null, 0, null, null, null, false, null, null, null, null, null,
                            null, null, false, null, null, 0, -1879048193, 131055)));
                }
                return unit;
            case 5:
                // Same filter and retry loop as kind 4, but true and the category go into a
                // different pair of slots, with different mask arguments.
                if (category.isVirtual() && !ArraysKt.toSet(new Long[]{-999L, -998L}).contains(category.getId())) {
                    MutableStateFlow mutableStateFlow4;
                    Object value2;
                    HomeUiState homeUiState2;
                    do {
                        mutableStateFlow4 = homeViewModel.uiState;
                        value2 = mutableStateFlow4.getValue();
                        homeUiState2 = (HomeUiState) value2;
                    } while (!mutableStateFlow4.compareAndSet(value2,
                            HomeUiState.copyWithDefaults(homeUiState2, null, null, null, false, null, null, false, null, null, null, null, null,
                            null, false, false, false, false, false, null, null, null, false, null, null, null,
                            false, null, null, true, category, 0, null, null, null, false, null, null, null, null, null,
                            null, null, false, null, null, 0, Integer.MAX_VALUE, 131054)));
                }
                return unit;
            default:
                // Here the menu is dismissed before the open task is launched, the reverse of kind
                // 0.
                homeViewModel.dismissCategoryOptions();
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenCategoryTask(homeViewModel, category, null));
                return unit;
        }
    }

    /**
     * Always kind 3, the action that depends on the category id.
     */
    public HomeActionCallback(Category category, HomeViewModel homeViewModel) {
        this.kind = 3;
        this.category = category;
        this.viewModel = homeViewModel;
    }
}
