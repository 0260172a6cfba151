/*
 * Holds the locals and resume point of HomeFlowCollector2.applyCategorySelection while that method
 * is suspended. When resumed, invokeSuspend records the result and calls applyCategorySelection
 * again, passing null as its first argument and this object as the continuation.
 */
package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for HomeFlowCollector2.applyCategorySelection.
 */
public final class ApplyCategorySelectionContinuation extends ContinuationImpl {
    public List filteredCategories;
    public Category defaultCategory;
    public Category selectedCategory;
    public HomeViewModel viewModel;
    public ArrayList categoryList;
    public int mode;
    public Object result;
    public int label;
    public final HomeFlowCollector2 collector;

    public ApplyCategorySelectionContinuation(HomeFlowCollector2 flowCollector, Continuation completion) {
        super(completion);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before handing this object back, so the value
        // applyCategorySelection reads differs from the plain label it stored.
        this.label |= Integer.MIN_VALUE;
        return collector.applyCategorySelection(null, this);
    }
}
