package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import java.util.Iterator;

/**
 * Coroutine body that moves away from a selected category matched by the predicate to the first
 * category it does not match.
 */
public final class SelectNextCategory extends b8.i_2 implements k8.e_2 {
    public final boolean keepSelection;
    public final k8.c_2 predicate;
    public final k0.p1_2 stateFlow;
    public final HomeViewModel viewModel;

    public SelectNextCategory(boolean keepSelection, k8.c_2 predicate, HomeViewModel homeViewModel, k0.p1_2 state, Z7.c_2 continuation) {
        super(2, continuation);
        this.keepSelection = keepSelection;
        this.predicate = predicate;
        this.viewModel = homeViewModel;
        this.stateFlow = state;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new SelectNextCategory(this.keepSelection, this.predicate, this.viewModel, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((SelectNextCategory) create(coroutineScope, (Z7.c_2) obj)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object next;
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        V7.F_2 unit = V7.F_2.a;
        // With keepSelection set, the current category is left as is.
        if (!this.keepSelection) {
            k0.p1_2 uiState = this.stateFlow;
            Category category = ((HomeUiState) uiState.getValue()).selectedCategory;
            if (category != null && ((Boolean) this.predicate.invoke(category)).booleanValue()) {
                // Scans in list order; if every category matches, next is null and the selection
                // stays.
                Iterator it = ((HomeUiState) uiState.getValue()).categories.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (!((Boolean) this.predicate.invoke(next)).booleanValue()) {
                        break;
                    }
                }
                Category nextCategory = (Category) next;
                // Skips reselecting the same id so selectCategory does not run needlessly.
                if (nextCategory != null && nextCategory.getId() != category.getId()) {
                    this.viewModel.selectCategory(nextCategory);
                }
            }
        }
        return unit;
    }
}
