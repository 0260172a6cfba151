/*
 * Receives flow values for DashboardViewModel and writes them into its state flows. Kind 0 takes a
 * list of RecordingItem and publishes two sets of channel ids: channels with a recording in
 * progress and channels with one scheduled. Any other kind stores the emitted DashboardUiState in
 * dashboardStateFlow. Each emit returns Unit at once without suspending.
 */
package app.browse.filter;

import com.bririro.app.ui.screens.dashboard.DashboardViewModel;
import com.bririro.domain.model.RecordingItem;
import com.bririro.domain.model.RecordingStatus;

import app.util.ChannelIds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DashboardCollector implements FlowCollector {
    public final int kind;
    public final DashboardViewModel viewModel;

    public DashboardCollector(DashboardViewModel dashboardViewModel, int i) {
        this.kind = i;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // The list is scanned twice, once per status; items with any other status are
                // ignored.
                Iterable iterable = (List) obj;
                DashboardViewModel dashboardViewModel = this.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow recordingChannelIds = dashboardViewModel.recordingChannelIds;
                // Channels with a recording currently in progress
                ArrayList recording = new ArrayList();
                for (Object item : iterable) {
                    if (((RecordingItem) item).getStatus() == RecordingStatus.RECORDING) {
                        recording.add(item);
                    }
                }
                // Capacity hint: recording is a collection, so its size is used; 10 applies only
                // to non-collections.
                ArrayList recordingIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(recording, 10));
                int size = recording.size();
                for (int i = 0; i < size; i++) {
                    Object item = recording.get(i);
                    // Each in-progress item contributes its channel id through ChannelIds.add.
                    ChannelIds.add(((RecordingItem) item).getChannelId(), recordingIds);
                }
                // toSet drops repeated ids, e.g. two recordings on the same channel give one
                // entry; an empty list publishes an empty set.
                Set set = kotlin.collections.CollectionsKt.toSet(recordingIds);
                // The recording set is published before the scheduled set, so an observer can
                // briefly see new recording ids alongside old scheduled ids.
                recordingChannelIds.setValue(set);
                // Channels with a scheduled recording
                ArrayList scheduled = new ArrayList();
                for (Object item : iterable) {
                    // A channel can land in both sets if one of its items is recording and another
                    // is scheduled.
                    if (((RecordingItem) item).getStatus() == RecordingStatus.SCHEDULED) {
                        scheduled.add(item);
                    }
                }
                ArrayList scheduledIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(scheduled, 10));
                int size2 = scheduled.size();
                for (int i = 0; i < size2; i++) {
                    Object item = scheduled.get(i);
                    ChannelIds.add(((RecordingItem) item).getChannelId(), scheduledIds);
                }
                Set set2 = kotlin.collections.CollectionsKt.toSet(scheduledIds);
                kotlinx.coroutines.flow.MutableStateFlow scheduledChannelIds = dashboardViewModel.scheduledChannelIds;
                scheduledChannelIds.setValue(set2);
                return Unit.INSTANCE;
            }
            default: {
                DashboardUiState dashboardUiState = (DashboardUiState) obj;
                // Replaces the whole dashboard state with the emitted value.
                this.viewModel.dashboardStateFlow.setValue(dashboardUiState);
                return Unit.INSTANCE;
            }
        }
    }
}
