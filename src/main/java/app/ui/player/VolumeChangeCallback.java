/*
 * Handles a new slider position given as a Float fraction by updating the drag state, the stored
 * fraction and the seek position.
 */
package app.ui.player;

public final class VolumeChangeCallback implements kotlin.jvm.functions.Function1 {
    public final long duration;
    public final androidx.compose.runtime.MutableState draggingState;
    public final androidx.compose.runtime.State onDraggingChangeState;
    public final androidx.compose.runtime.MutableState fractionState;
    public final androidx.compose.runtime.State onSeekState;

    public VolumeChangeCallback(long duration, androidx.compose.runtime.MutableState draggingState, androidx.compose.runtime.State onDraggingChangeState, androidx.compose.runtime.MutableState fractionState, androidx.compose.runtime.State onSeekState) {
        this.duration = duration;
        this.draggingState = draggingState;
        this.onDraggingChangeState = onDraggingChangeState;
        this.fractionState = fractionState;
        this.onSeekState = onSeekState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Clamped to 0..1, so input of 1.3 is treated as 1.0 and input of -0.2 as 0.
        float fraction = kotlin.ranges.RangesKt.coerceIn(((Float)obj).floatValue(), 0.0f, 1.0f);
        androidx.compose.runtime.MutableState mutableState = this.draggingState;
        // Only a call that finds draggingState false flips it to true and reports true through the
        // current onDraggingChange callback; later calls skip this until the state is set false
        // again.
        if (!((Boolean)mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
            ((kotlin.jvm.functions.Function1)this.onDraggingChangeState.getValue()).invoke(Boolean.TRUE);
        }
        this.fractionState.setValue(Float.valueOf(fraction));
        long j = this.duration;
        // No seek happens for zero or negative durations. Otherwise the position is duration ×
        // fraction truncated to long; for example, 60000 × 0.25 = 15000. The seek callback is read
        // from its State on each call, so the latest one is used.
        if (j > 0) {
            ((kotlin.jvm.functions.Function1)this.onSeekState.getValue()).invoke(Long.valueOf((long)(((float)j) * fraction)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
