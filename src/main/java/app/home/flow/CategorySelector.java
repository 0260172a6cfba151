package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import java.util.Iterator;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import flows.MutableStateFlow;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import scopes.CoroutineScope;

/**
 * Selects the category with the given id if it is already loaded, otherwise remembers the id so it
 * can be applied once categories arrive.
 */
public final class CategorySelector extends SuspendLambda implements Function2 {
    public final HomeViewModel viewModel;
    public final Long categoryId;

    public CategorySelector(HomeViewModel model, Long id, Continuation completion) {
        super(2, completion);
        this.viewModel = model;
        this.categoryId = id;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CategorySelector(viewModel, categoryId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CategorySelector selector = (CategorySelector) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.UNIT;
        selector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HomeViewModel viewModel = this.viewModel;
        Long categoryId = this.categoryId;
        // A null id means there is nothing to select, so the state is left untouched.
        if (categoryId != null) {
            MutableStateFlow uiState = viewModel.uiState;
            Iterator iterator = ((HomeUiState) uiState.getValue()).categories.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                // Comparison is on the long id, so a category matching the boxed id by value is
                // found.
                if (((Category) obj).getId() == categoryId) {
                    break;
                }
            }
            Category category = (Category) obj;
            if (category != null) {
                Category selected = ((HomeUiState) uiState.getValue()).selectedCategory;
                // Skips reselecting the current category so selectCategory runs only on a real
                // change.
                if (selected == null || selected.getId() != category.getId()) {
                    viewModel.selectCategory(category);
                }
            } else {
                // Category not loaded yet: remember the id for later.
                viewModel.selectedCategoryId.updateState(null, categoryId);
            }
        }
        return Unit.UNIT;
    }
}
