/*
 * Selects a category in a HomeViewModel by id, as a one-shot coroutine body with no suspension
 * point. If the id matches a category in the current HomeUiState, it calls selectCategory unless
 * that category is already selected. If nothing matches, it stores the id in selectedCategoryId
 * instead, and a null id does nothing.
 */
package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class CategorySelector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    /**
     * Nullable; null makes invokeSuspend return without touching the view model.
     */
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
        // create ignores the scope and copies the view model and id into a fresh instance, whose
        // body then runs at once.
        CategorySelector selector = (CategorySelector) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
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
        if (categoryId != null) {
            MutableStateFlow uiState = viewModel.uiState;
            Iterator iterator = ((HomeUiState) uiState.getValue()).categories.iterator();
            // Linear search over the current categories; obj stays null when nothing matches. The
            // Long id is unboxed for the comparison, so Long 42 matches a category with id 42.
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                if (((Category) obj).getId() == categoryId) {
                    break;
                }
            }
            Category category = (Category) obj;
            if (category != null) {
                Category selected = ((HomeUiState) uiState.getValue()).selectedCategory;
                // Avoids reselecting the same id: with category 42 already selected, a request for
                // 42 does not call selectCategory again.
                if (selected == null || selected.getId() != category.getId()) {
                    viewModel.selectCategory(category);
                }
            } else {
                // Category not loaded yet: remember the id for later.
                viewModel.selectedCategoryId.setValue(categoryId);
            }
        }
        return Unit.INSTANCE;
    }
}
