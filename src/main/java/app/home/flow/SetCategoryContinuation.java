/*
 * Holds the saved category and resume point of HomeViewModel.setCategory while it is suspended,
 * and calls setCategory again with this object when resumed.
 */
package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetCategoryContinuation extends ContinuationImpl {
    public Category category;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public SetCategoryContinuation(HomeViewModel model, ContinuationImpl completion) {
        super(completion);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before this continuation is handed back, with null for both
        // of setCategory's other arguments.
        this.label |= Integer.MIN_VALUE;
        return viewModel.setCategory(null, null, this);
    }
}
