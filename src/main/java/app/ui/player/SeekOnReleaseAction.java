/*
 * Turns a stored fraction and a duration into a seek call, then clears an active flag. Callbacks
 * are held in State objects and read with getValue when the action runs, so the current lambda is
 * used even though this object is built once. Variant 0 treats a near-end fraction as its own
 * case. Variant 1 skips the seek for a non-positive duration and always finishes by calling its
 * extra callback with null.
 */
package app.ui.player;

/**
 * Applies a seek when the user releases the seek bar; classId selects which of the two call sites created it.
 */
public final class SeekOnReleaseAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final long duration;
    public final androidx.compose.runtime.MutableState fractionState;
    public final androidx.compose.runtime.State primaryCallback;
    public final androidx.compose.runtime.State secondaryCallback;
    public final androidx.compose.runtime.MutableState activeState;
    public final androidx.compose.runtime.State extraCallback;

    /**
     * Variant 0 expects primaryCallback to hold a Function0, secondaryCallback a Function1 taking
     * a Long position, and extraCallback a Function1 taking a Boolean.
     */
    public SeekOnReleaseAction(long duration, androidx.compose.runtime.MutableState fractionState, androidx.compose.runtime.State primaryCallback, androidx.compose.runtime.State secondaryCallback, androidx.compose.runtime.MutableState activeState, androidx.compose.runtime.State extraCallback) {
        this.classId = 0;
        this.duration = duration;
        this.fractionState = fractionState;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.activeState = activeState;
        this.extraCallback = extraCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                float fraction = kotlin.ranges.RangesKt.coerceIn(((Number) this.fractionState.getValue()).floatValue(), 0.0f, 1.0f);
                // A clamped fraction of 0.995 or more invokes the Function0 instead of seeking.
                // With a duration of 200000, a fraction of 0.5 seeks to 100000, while 0.996 calls
                // primaryCallback. The product is computed in float and truncated toward zero.
                if (fraction >= 0.995f) {
                    ((kotlin.jvm.functions.Function0) this.primaryCallback.getValue()).invoke();
                } else {
                    ((kotlin.jvm.functions.Function1) this.secondaryCallback.getValue()).invoke(Long.valueOf((long) (fraction * this.duration)));
                }
                androidx.compose.runtime.MutableState mutableState = this.activeState;
                // The extra callback is told false before the flag itself is cleared, and only
                // when the flag was true, so repeated releases do not repeat that call.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    ((kotlin.jvm.functions.Function1) this.extraCallback.getValue()).invoke(Boolean.FALSE);
                    mutableState.setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                long duration = this.duration;
                // A duration of zero or less skips the seek entirely, but the flag reset and the
                // null callback below still run.
                if (duration > 0) {
                    ((kotlin.jvm.functions.Function1) this.primaryCallback.getValue()).invoke(Long.valueOf((long) (kotlin.ranges.RangesKt.coerceIn(((Number) this.fractionState.getValue()).floatValue(), 0.0f, 1.0f) * duration)));
                }
                androidx.compose.runtime.MutableState mutableState2 = this.activeState;
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    ((kotlin.jvm.functions.Function1) this.secondaryCallback.getValue()).invoke(Boolean.FALSE);
                    mutableState2.setValue(Boolean.FALSE);
                }
                ((kotlin.jvm.functions.Function1) this.extraCallback.getValue()).invoke(null);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Uses the same field types as the first constructor but gives them different roles:
     * primaryCallback takes the Long position, secondaryCallback takes the Boolean, and
     * extraCallback takes null. The parameter order also differs, so match arguments by name.
     */
    public SeekOnReleaseAction(long duration, androidx.compose.runtime.State primaryCallback, androidx.compose.runtime.MutableState fractionState, androidx.compose.runtime.MutableState activeState, androidx.compose.runtime.State secondaryCallback, androidx.compose.runtime.State extraCallback) {
        this.classId = 1;
        this.duration = duration;
        this.primaryCallback = primaryCallback;
        this.fractionState = fractionState;
        this.activeState = activeState;
        this.secondaryCallback = secondaryCallback;
        this.extraCallback = extraCallback;
    }
}
