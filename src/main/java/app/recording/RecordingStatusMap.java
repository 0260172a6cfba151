/*
 * Maps each RecordingStatus ordinal to a case number for switch statements: RECORDING to 1,
 * SCHEDULED to 2, and every other status to 0.
 */
package app.recording;

import com.bririro.domain.model.RecordingStatus;

// Ordinal-to-case table for switches over RecordingStatus.
public abstract class RecordingStatusMap {
    
    public static final int[] $SwitchMap$com$bririro$domain$model$RecordingStatus;
    
    static {
        int[] table = new int[RecordingStatus.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and its slot
        // stays 0, so a switch takes its default branch.
        try {
            table[RecordingStatus.RECORDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[RecordingStatus.SCHEDULED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$RecordingStatus = table;
    }
}
