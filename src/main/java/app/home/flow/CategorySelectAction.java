/*
 * Runs one of two category selection actions, chosen by the constructor: the first constructor
 * sets mode 1 and the second sets mode 0. Mode 0 either marks the category locally and flags
 * selectedId, or asks the view model to select it. Mode 1 stores the category id and selects the
 * category in the view model only when the ui state shows a different one. Neither mode calls the
 * view model while searching.
 */
package app.home.flow;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategorySelectAction implements Function0 {
    /**
     * 0 takes the first branch; 1, or any other value, takes the default branch.
     */
    public final int mode;
    public final Category category;
    public final HomeViewModel viewModel;
    /**
     * Read as a HomeUiState state in mode 1, but written as a Boolean MutableState in mode 0.
     */
    public final State selectedId;
    public final boolean clearSelection;
    public final boolean keepSelection;
    /**
     * Holds the Category object in mode 0 and its id as a Long in mode 1.
     */
    public final MutableState selectedCategory;

    public CategorySelectAction(Category category, boolean isSearching, boolean isInitial, HomeViewModel viewModel, MutableState selectedCategory, State selectedId) {
        this.mode = 1;
        this.category = category;
        // isSearching goes to keepSelection and isInitial to clearSelection, in both constructors.
        this.keepSelection = isSearching;
        this.clearSelection = isInitial;
        this.viewModel = viewModel;
        this.selectedCategory = selectedCategory;
        this.selectedId = selectedId;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (!this.keepSelection) {
                    if (this.clearSelection) {
                        this.selectedCategory.setValue(this.category);
                        ((MutableState) this.selectedId).setValue(Boolean.TRUE);
                    } else {
                        this.viewModel.selectCategory(this.category);
                    }
                }
                return Unit.INSTANCE;
            default:
                Category it = this.category;
                long focusedCategoryId = it.getId();
                Long valueOf = focusedCategoryId;
                this.selectedCategory.setValue(valueOf);
                if (!this.keepSelection && !this.clearSelection) {
                    Category selected = ((HomeUiState) this.selectedId.getValue()).selectedCategory;
                    // Skips selectCategory when the ui state already holds the same id, so a
                    // repeat focus does not reselect the category.
                    if (selected == null || selected.getId() != it.getId()) {
                        this.viewModel.selectCategory(it);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public CategorySelectAction(boolean isSearching, boolean isInitial, Category category, HomeViewModel viewModel, MutableState selectedCategory, MutableState selectedId) {
        this.mode = 0;
        this.keepSelection = isSearching;
        this.clearSelection = isInitial;
        this.category = category;
        this.viewModel = viewModel;
        this.selectedCategory = selectedCategory;
        this.selectedId = selectedId;
    }
}
