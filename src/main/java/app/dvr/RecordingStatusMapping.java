/*
 * Maps each RecordingStatus ordinal to a case number from 1 to 5 for use in a switch. Slots for
 * constants not listed here stay 0.
 */
package app.dvr;

import com.bririro.domain.model.RecordingStatus;

// Ordinal lookup table used when switching over RecordingStatus
public abstract class RecordingStatusMapping {
    public static final int[] $SwitchMap$com$bririro$domain$model$RecordingStatus;

    static {
        // The array is sized by the runtime length of values(), so every ordinal present at run
        // time indexes within range.
        int[] ordinals = new int[RecordingStatus.values().length];
        // Each lookup sits in its own try block, so if a constant is missing, the NoSuchFieldError
        // leaves only that slot at 0 and the other slots are still filled.
        try {
            ordinals[RecordingStatus.SCHEDULED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RecordingStatus.RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RecordingStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RecordingStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RecordingStatus.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$RecordingStatus = ordinals;
    }
}
