package app.settings;

import kotlin.coroutines.Continuation;

/**
 * The owner of the resume frame ScanStepContinuation: its suspend member emit, which the frame re-enters with a null
 * value and itself, its sign bit set; emit then hands back the frame's resumed result, and on a first call the value
 * it was given (the frame holds nothing else).
 */
public final class ScanStep {
    public Object emit(Object value, Continuation<Object> continuation) {
        if (continuation instanceof ScanStepContinuation) {
            ScanStepContinuation frame = (ScanStepContinuation) continuation;
            if ((frame.label & Integer.MIN_VALUE) != 0) {
                frame.label -= Integer.MIN_VALUE;
                return frame.result;
            }
        }
        return value;
    }
}
