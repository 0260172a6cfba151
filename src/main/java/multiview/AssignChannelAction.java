package multiview;

import androidx.lifecycle.S_2;

import com.bririro.app.ui.screens.multiview.MultiViewViewModel;
import com.bririro.domain.model.Channel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;

import v8.l0_2;

import y8.p0_2;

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
        // Does nothing for a null channel, a disabled control, or a channel already loaded.
        if (channel != null && this.isEnabled && !this.isLoaded) {
            MultiViewViewModel multiViewViewModel = this.viewModel;
            multiViewViewModel.getClass();
            Integer maxStreams = multiViewViewModel.maxStreams;
            int slotIndex = this.slotIndex;
            MultiViewSlots multiViewSlots = multiViewViewModel.slots;
            if (maxStreams != null) {
                // Count the filled slots as they would be after this assignment.
                ArrayList list = W7.o_2.X0((Collection) ((p0_2) multiViewSlots.slotsFlow.n).getValue());
                list.set(slotIndex, channel);
                boolean isEmpty = list.isEmpty();
                int filledCount = 0;
                if (!isEmpty) {
                    int size = list.size();
                    int position = 0;
                    while (position < size) {
                        Object item = list.get(position);
                        position++;
                        // The negative check guards against int overflow of the count, which four
                        // slots cannot reach.
                        if ((Channel) item != null && ++filledCount < 0) {
                            j4.a_2.Z();
                            throw null;
                        }
                    }
                }
                // Example: a limit of 2 with two slots filled and a third being assigned gives 3,
                // so the assignment is refused.
                if (filledCount > maxStreams.intValue()) {
                    int limit = maxStreams;
                    // Cancels any earlier limit job so only one message timer runs at a time.
                    l0_2 job = multiViewViewModel.limitJob;
                    if (job != null) {
                        job.k(null);
                    }
                    p0_2 uiState = multiViewViewModel._uiState;
                    uiState.m(null,
                            MultiViewUiState.copy$default((MultiViewUiState) uiState.getValue(), null, false, null, null,
                            android.support.v4.media.session.m_2.i(limit,
                            "Please update your account for more streams. Your current limit is ", "."), null, null, 0,
                            3967));
                    // Starts a new job on the view model scope, which is expected to clear the
                    // limit message later.
                    multiViewViewModel.limitJob = v8.z_2.y(S_2.g(multiViewViewModel), null, null, new LimitJobBlock(multiViewViewModel, null), 3);
                    return Unit.INSTANCE;
                }
            }
            multiViewSlots.getClass();
            // An index outside 0 to 3 is silently ignored rather than thrown.
            if (slotIndex >= 0 && slotIndex < 4) {
                // Clear the channel from any other slot, then place it in the chosen one.
                p0_2 slotState = multiViewSlots.slots;
                ArrayList slots = W7.o_2.X0((Collection) slotState.getValue());
                Iterator iterator = j4.a_2.C(slots).iterator();
                while (((p8.d_2) iterator).p) {
                    int index = ((IntIterator) iterator).nextInt();
                    if (index != slotIndex) {
                        Channel existing = (Channel) slots.get(index);
                        // Channels are matched by id, so the same channel is never shown in two
                        // slots at once.
                        if (existing != null && existing.getId() == channel.getId()) {
                            slots.set(index, null);
                        }
                    }
                }
                slots.set(slotIndex, channel);
                // The whole list is published in one update, so observers never see a half-moved
                // channel.
                slotState.m(null, slots);
            }
        }
        return Unit.INSTANCE;
    }
}
