/*
 * Collects four flows into DynamicMultiViewViewModel, the flow picked by kind. Kind 0 stores
 * pending retries, 1 applies EPG titles, and any other kind besides 2 stores the EPG programs map.
 * Kind 2 receives the loaded channel list and caches it. It then restarts the EPG program load for
 * the active session, cancelling the job held in audioJob before any new one is launched.
 */
package app.multiview;

import androidx.lifecycle.ViewModelKt;

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;
import com.bririro.domain.model.Channel;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelCollector implements FlowCollector {
    public final int kind;
    public final DynamicMultiViewViewModel viewModel;

    public ViewModelCollector(DynamicMultiViewViewModel dynamicMultiViewViewModel, int kind) {
        this.kind = kind;
        this.viewModel = dynamicMultiViewViewModel;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        DynamicMultiViewViewModel dynamicMultiViewViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dynamicMultiViewViewModel.pendingRetries.updateValue((List) obj);
                return unit;
            case 1:
                dynamicMultiViewViewModel.applyEpgTitles((Map) obj);
                return unit;
            case 2:
                List list = (List) obj;
                DynamicMultiViewViewModel dynamicMultiViewViewModel2 = this.viewModel;
                dynamicMultiViewViewModel2.epgCache.updateValue(list);
                long sessionId = dynamicMultiViewViewModel2.activeSessionId;
                // The earlier job is cancelled in every case, including when the steps below only
                // clear the map and start nothing.
                Job coroutineJob = dynamicMultiViewViewModel2.audioJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                Map emptyMap = MapsKt.emptyMap();
                // A session id of 0 or below skips the load and sets the programs map to an empty
                // map.
                if (sessionId <= 0) {
                    MutableStateFlow mutableStateFlow = dynamicMultiViewViewModel2.epgProgramsByChannel;
                    mutableStateFlow.setValue(emptyMap);
                } else {
                    // collect the non-blank EPG channel ids of the loaded channels
                    ArrayList epgChannelIds = new ArrayList();
                    for (Channel channel : (Iterable<Channel>) list) {
                        String epgChannelId = channel.getEpgChannelId();
                        // Example: channels with EPG ids "a", "  " and null give ["a"]; blank and
                        // null ids are dropped, while duplicates and order are kept.
                        if (epgChannelId == null || StringsKt.isBlank(epgChannelId)) {
                            epgChannelId = null;
                        }
                        if (epgChannelId != null) {
                            epgChannelIds.add(epgChannelId);
                        }
                    }
                    List channelIds = CollectionsKt.toList(epgChannelIds);
                    // With no usable ids the map is emptied instead of launching a load with
                    // nothing to fetch.
                    if (channelIds.isEmpty()) {
                        MutableStateFlow mutableStateFlow2 = dynamicMultiViewViewModel2.epgProgramsByChannel;
                        mutableStateFlow2.setValue(emptyMap);
                    } else {
                        // The new job runs in the view model's scope, so it is cancelled when the
                        // view model is cleared, and it gets the session id read before the cancel
                        // together with the ids.
                        dynamicMultiViewViewModel2.audioJob = BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicMultiViewViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EpgCoroutine(dynamicMultiViewViewModel2, sessionId, channelIds, null));
                    }
                }
                return unit;
            default:
                dynamicMultiViewViewModel.epgProgramsByChannel.updateValue((Map) obj);
                return unit;
        }
    }
}
