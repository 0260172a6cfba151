/*
 * Switches the screen mode to "CATEGORY" and makes the given category the selected one in the view
 * model's ui state. Nothing happens if a search is active or the initial flag is set. The state
 * write is a compare-and-set loop on _uiState, so a concurrent update to other fields is not lost.
 * It returns Unit in every case.
 */
package app.home.flow;

import androidx.compose.runtime.MutableState;
import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CategoryResetAction implements Function0 {
    public final boolean isSearching;
    public final boolean isInitial;
    public final HomeViewModel viewModel;
    public final Category category;
    public final MutableState state;

    public CategoryResetAction(boolean isSearching, boolean isInitial, HomeViewModel viewModel, Category category, MutableState state) {
        this.isSearching = isSearching;
        this.isInitial = isInitial;
        this.viewModel = viewModel;
        this.category = category;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // With either flag set nothing changes, not even the mode string.
        if (!this.isSearching && !this.isInitial) {
            this.state.setValue("CATEGORY");
            HomeViewModel viewModel = this.viewModel;
            Category category = this.category;
            MutableStateFlow uiState;
            Object value;
            HomeUiState current;
            // Each pass rereads the value and rebuilds the copy from it. compareAndSet fails if
            // another writer replaced the value in the meantime, and the loop then retries with
            // the newer state.
            do {
                uiState = viewModel._uiState;
                value = uiState.getValue();
                current = (HomeUiState) value;
            } while (!uiState.compareAndSet(value,
                    HomeUiState.copy$default(current, null, null, null, false, null, null, false, null, null, null, null, null, null, false,
                    false, false, false, false, null, null, null, false, null, null, null, false, null, null, false,
                    null, 0, null, null, category, false, null, null, null, null, null, null, null, false, null, null, 0, -1,
                    131055)));
        }
        return Unit.INSTANCE;
    }
}
