/*
 * Moves the selection off a category that fails a test. If the selected category satisfies the
 * predicate, it picks the first listed category that does not and selects it through the view
 * model. Nothing happens when keepSelection is true, when no category is selected, or when the
 * selected category does not satisfy the predicate.
 */
package app.home.flow;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import java.util.Iterator;

public final class SelectNextCategory extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean keepSelection;
    public final Function1 predicate;
    public final State stateFlow;
    public final HomeViewModel viewModel;

    public SelectNextCategory(boolean keepSelection, Function1 predicate, HomeViewModel homeViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.keepSelection = keepSelection;
        this.predicate = predicate;
        this.viewModel = homeViewModel;
        this.stateFlow = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectNextCategory(this.keepSelection, this.predicate, this.viewModel, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((SelectNextCategory) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object next;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        if (!this.keepSelection) {
            State uiState = this.stateFlow;
            Category category = ((HomeUiState) uiState.getValue()).selectedCategory;
            if (category != null && ((Boolean) this.predicate.invoke(category)).booleanValue()) {
                Iterator it = ((HomeUiState) uiState.getValue()).categories.iterator();
                // Categories are scanned in list order, stopping at the first one the predicate
                // rejects; if every category satisfies it, next stays null and nothing changes.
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
                // The id check avoids selecting a category with the current id. Example:
                // categories A, B, C with A selected and the predicate true only for A selects B.
                if (nextCategory != null && nextCategory.getId() != category.getId()) {
                    this.viewModel.selectCategory(nextCategory);
                }
            }
        }
        return unit;
    }
}
