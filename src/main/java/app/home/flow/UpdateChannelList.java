/*
 * Handles each emitted triple of channel data by refreshing the programme guide. The second
 * element is the channel list and the third is a set of ids. An empty channel list cancels epgJob
 * and resets both guide flows to an empty map. Otherwise the list, filtered by the id set when the
 * set has entries, is passed to HomeViewModel.loadEpg.
 */
package app.home.flow;

import java.util.Map;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Channel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.futures.DrawingHelpersKt;

public final class UpdateChannelList extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    /**
     * create sets this to the emitted value, so each run works on its own triple.
     */
    public Object data;

    public UpdateChannelList(Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateChannelList updateChannelList = new UpdateChannelList(continuation, this.viewModel);
        updateChannelList.data = obj;
        return updateChannelList;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        return ((UpdateChannelList) create(pair, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        // Only the second and third elements are read; the first is not used here.
        Triple pair = (Triple) this.data;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List channels = (List) pair.getSecond();
        Set set = (Set) pair.getThird();
        if (channels.isEmpty()) {
            Job coroutineJob = this.viewModel.epgJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            Map emptyList = MapsKt.emptyMap();
            MutableStateFlow mutableStateFlow = this.viewModel.epgChannels;
            mutableStateFlow.setValue(emptyList);
            MutableStateFlow nextStateFlow = this.viewModel.epgPrograms;
            nextStateFlow.setValue(emptyList);
            return Unit.INSTANCE;
        }
        // An empty id set means no filter, so all channels are kept. Otherwise only channels whose
        // id containsLongValue finds in the set remain, in their original order: channels 1, 2, 3
        // with the set {3, 1} give [1, 3].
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
        return Unit.INSTANCE;
    }
}
