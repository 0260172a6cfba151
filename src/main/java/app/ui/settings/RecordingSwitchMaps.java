/*
 * Builds two lookup tables when the class loads, turning RecordingRecurrence and RecordingStatus
 * ordinals into small case numbers starting at 1, so a switch can branch on an int instead of on
 * the constant itself.
 */
package app.ui.settings;

import com.bririro.domain.model.RecordingRecurrence;
import com.bririro.domain.model.RecordingStatus;

public abstract class RecordingSwitchMaps {
    public static final int[] $SwitchMap$com$bririro$domain$model$RecordingRecurrence;
    public static final int[] $SwitchMap$com$bririro$domain$model$RecordingStatus;

    static {
        // Sized from values().length so every ordinal is a valid index; a constant with no
        // assignment keeps 0, which matches no label from 1 up. Each store sits in its own try, so
        // a NoSuchFieldError for one constant leaves only that slot at 0 instead of aborting
        // initialization.
        int[] recurrenceMap = new int[RecordingRecurrence.values().length];
        try {
            recurrenceMap[RecordingRecurrence.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            recurrenceMap[RecordingRecurrence.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            recurrenceMap[RecordingRecurrence.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$RecordingRecurrence = recurrenceMap;
        int[] statusMap = new int[RecordingStatus.values().length];
        try {
            statusMap[RecordingStatus.SCHEDULED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RecordingStatus.RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RecordingStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RecordingStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RecordingStatus.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$RecordingStatus = statusMap;
    }
}
