/*
 * Carries the suspended state of DynamicMultiViewViewModel.loadChannels: the list, iterator and
 * index fields hold its progress across suspensions, and label records where to resume.
 */
package app.multiview;

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadChannelsContinuation extends ContinuationImpl {
    public List items;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final DynamicMultiViewViewModel viewModel;

    public LoadChannelsContinuation(DynamicMultiViewViewModel dynamicMultiViewViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = dynamicMultiViewViewModel;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit before re-entering loadChannels marks the call as a resumption
        // carrying result rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return DynamicMultiViewViewModel.loadChannels(this.viewModel, this);
    }
}
