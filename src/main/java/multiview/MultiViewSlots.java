package multiview;

import java.util.ArrayList;

import y8.Z_2;
import y8.p0_2;

public final class MultiViewSlots {
    public static final Companion Companion = new Companion();
    public final p0_2 slots;
    public final Z_2 slotsFlow;

    public MultiViewSlots() {
        // Four slots, all empty at start.
        ArrayList arrayList = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            arrayList.add(null);
        }
        this.slots = y8.q_2.c(arrayList);
        this.slotsFlow = new Z_2(this.slots);
    }
}
