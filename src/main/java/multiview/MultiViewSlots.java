package multiview;

import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MultiViewSlots {
    public static final Companion Companion = new Companion();
    public final MutableStateFlow slots;
    public final StateFlow slotsFlow;

    public MultiViewSlots() {
        // Four slots, all empty at start.
        ArrayList arrayList = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            arrayList.add(null);
        }
        this.slots = StateFlowKt.MutableStateFlow(arrayList);
        this.slotsFlow = FlowKt.asStateFlow(this.slots);
    }

    /** The slots' channels (null for an empty slot), as the given MultiViewUpdater reads them. */
    @SuppressWarnings("unchecked")
    public final StateFlow<java.util.List<com.bririro.domain.model.Channel>> getChannels() {
        return (StateFlow<java.util.List<com.bririro.domain.model.Channel>>) this.slotsFlow;
    }

    /** The channels chosen for the slots (the same selection). */
    @SuppressWarnings("unchecked")
    public final StateFlow<java.util.List<com.bririro.domain.model.Channel>> getSelectedChannels() {
        return (StateFlow<java.util.List<com.bririro.domain.model.Channel>>) this.slotsFlow;
    }
}
