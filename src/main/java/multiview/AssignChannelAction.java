/*
 * Click action that places a channel in one of the multi-view slots. It acts only when a channel
 * is present, the action is enabled and the item is not already loaded. When the view model has a
 * stream limit, it counts the non-null slots as they would be after the assignment. If the limit
 * is exceeded, it cancels the previous limit job, writes an upgrade message into the UI state and
 * launches a new LimitJobBlock, and it does not assign. Otherwise it clears the channel by id from
 * the other slots and publishes the updated list.
 */
package multiview;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import app.multiview.MultiViewUiState;
import com.bririro.app.ui.screens.multiview.MultiViewViewModel;
import com.bririro.domain.model.Channel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AssignChannelAction implements Function0 {
    public final Channel channel;
    public final boolean isEnabled;
    public final boolean isLoaded;
    public final MultiViewViewModel viewModel;
    public final int slotIndex;

    public AssignChannelAction(Channel channel, boolean isEnabled, boolean isLoaded, MultiViewViewModel viewModel, int slotIndex) {
        this.channel = channel;
        this.isEnabled = isEnabled;
        this.isLoaded = isLoaded;
        this.viewModel = viewModel;
        this.slotIndex = slotIndex;
    }

    @Override
    public final Object invoke() {
        Channel channel = this.channel;
        if (channel != null && this.isEnabled && !this.isLoaded) {
            MultiViewViewModel multiViewViewModel = this.viewModel;
            multiViewViewModel.getClass();
            Integer maxStreams = multiViewViewModel.maxStreams;
            int slotIndex = this.slotIndex;
            MultiViewSlots multiViewSlots = multiViewViewModel.multiViewSlots;
            // A null maxStreams means no limit, so the count is skipped entirely.
            if (maxStreams != null) {
                // Count the filled slots as they would be after this assignment.
                ArrayList list = (ArrayList) CollectionsKt.toMutableList((Collection) multiViewSlots.slotsFlow.getValue());
                list.set(slotIndex, channel);
                boolean isEmpty = list.isEmpty();
                // Example: slots [A, null, B, null] with channel C at index 1 become [A, C, B,
                // null], giving filledCount 3. With maxStreams 2 the limit branch is taken, and
                // with 3 the assignment proceeds.
                int filledCount = 0;
                if (!isEmpty) {
                    int size = list.size();
                    int position = 0;
                    while (position < size) {
                        Object item = list.get(position);
                        position++;
                        // The check ++filledCount < 0 only catches int overflow, which
                        // throwCountOverflow reports by throwing, so the throw null after it is
                        // not reached.
                        if ((Channel) item != null && ++filledCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // The test is strictly greater, so filling exactly maxStreams slots is allowed.
                if (filledCount > maxStreams.intValue()) {
                    int limit = maxStreams;
                    // The job stored in limitJob is cancelled before a new one is launched, so
                    // repeated over-limit clicks do not leave earlier limit jobs running.
                    Job job = multiViewViewModel.limitJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    MutableStateFlow uiState = multiViewViewModel.uiState;
                    uiState.setValue(
                            ((MultiViewUiState) uiState.getValue()).withStatusMessage(
                            ("Please update your account for more streams. Your current limit is " + limit
                            + ".")));
                    multiViewViewModel.limitJob = BuildersKt.launch(ViewModelKt.getViewModelScope(multiViewViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LimitJobBlock(multiViewViewModel, null));
                    // Returning here leaves the slots untouched whenever the limit would be
                    // exceeded.
                    return Unit.INSTANCE;
                }
            }
            multiViewSlots.getClass();
            // An index outside 0 to 3 is ignored without error, in line with the four slots
            // MultiViewSlots creates.
            if (slotIndex >= 0 && slotIndex < 4) {
                // Clear the channel from any other slot, then place it in the chosen one.
                MutableStateFlow slotState = multiViewSlots.slots;
                ArrayList slots = (ArrayList) CollectionsKt.toMutableList((Collection) slotState.getValue());
                Iterator iterator = CollectionsKt.getIndices(slots).iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    // Matching is by channel id, so the channel appears only in the chosen slot
                    // afterwards. The chosen slot is skipped here and then overwritten.
                    if (index != slotIndex) {
                        Channel existing = (Channel) slots.get(index);
                        if (existing != null && existing.getId() == channel.getId()) {
                            slots.set(index, null);
                        }
                    }
                }
                slots.set(slotIndex, channel);
                // The edited copy from toMutableList is published as the new value, leaving the
                // previous list unmodified for collectors that still hold it.
                slotState.setValue(slots);
            }
        }
        return Unit.INSTANCE;
    }
}
