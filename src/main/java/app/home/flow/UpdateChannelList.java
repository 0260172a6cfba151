package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Channel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.futures.DrawingHelpersKt;

/**
 * Coroutine body that takes a pair of channel list and id set and loads the guide for the matching
 * channels.
 */
public final class UpdateChannelList extends b8.i_2 implements k8.e_2 {
    public final HomeViewModel viewModel;
    public Object data;

    public UpdateChannelList(Z7.c_2 continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        UpdateChannelList updateChannelList = new UpdateChannelList(continuation, this.viewModel);
        // The pair arrives as the create argument and is kept in data for invokeSuspend.
        updateChannelList.data = obj;
        return updateChannelList;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        return ((UpdateChannelList) create(pair, (Z7.c_2) continuation)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        V7.r_2 pair = (V7.r_2) this.data;
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        List channels = (List) pair.o;
        Set set = (Set) pair.p;
        // An empty channel list cancels any running guide job and publishes empty channel and
        // programme lists instead of loading.
        if (channels.isEmpty()) {
            v8.l0_2 coroutineJob = this.viewModel.epgJob;
            if (coroutineJob != null) {
                coroutineJob.k(null);
            }
            W7.w_2 emptyList = W7.w_2.n;
            y8.p0_2 mutableStateFlow = this.viewModel.epgChannels;
            mutableStateFlow.m(null, emptyList);
            y8.p0_2 nextStateFlow = this.viewModel.epgPrograms;
            nextStateFlow.m(null, emptyList);
            return V7.F_2.a;
        }
        // An empty id set means no filter, so every channel is loaded; otherwise only channels
        // whose ids are in the set.
        if (set.isEmpty()) {
            list = channels;
        } else {
            List arrayList = new ArrayList();
            Iterator it = channels.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (DrawingHelpersKt.containsLongValue(((Channel) next).getId(), set)) {
                    arrayList.add(next);
                }
            }
            list = arrayList;
        }
        HomeViewModel.loadEpg(this.viewModel, list);
        return V7.F_2.a;
    }
}
