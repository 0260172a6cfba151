package app.ui.player;

/**
 * Slider change handler: clamps the fraction, marks that a drag has started, and seeks in
 * proportion to it.
 */
public final class VolumeChangeCallback implements k8.c_2 {
    public final long duration;
    public final k0.g0_2 draggingState;
    public final k0.p1_2 onDraggingChangeState;
    public final k0.g0_2 fractionState;
    public final k0.p1_2 onSeekState;

    public VolumeChangeCallback(long duration, k0.g0_2 draggingState, k0.p1_2 onDraggingChangeState, k0.g0_2 fractionState, k0.p1_2 onSeekState) {
        this.duration = duration;
        this.draggingState = draggingState;
        this.onDraggingChangeState = onDraggingChangeState;
        this.fractionState = fractionState;
        this.onSeekState = onSeekState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The input is clamped to 0..1, so out-of-range drags stop at the ends.
        float fraction = w5.a_2.m(((Float)obj).floatValue(), 0.0f, 1.0f);
        k0.g0_2 mutableState = this.draggingState;
        // The drag-start callback runs once, on the first change, until something resets
        // draggingState.
        if (!((Boolean)mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
            ((k8.c_2)this.onDraggingChangeState.getValue()).invoke(Boolean.TRUE);
        }
        this.fractionState.setValue(Float.valueOf(fraction));
        long j = this.duration;
        // With zero or negative duration no seek is made, but the fraction is still stored. For
        // example, 60000 ms at 0.25 seeks to 15000.
        if (j > 0) {
            ((k8.c_2)this.onSeekState.getValue()).invoke(Long.valueOf((long)(((float)j) * fraction)));
        }
        return V7.F_2.a;
    }
}
