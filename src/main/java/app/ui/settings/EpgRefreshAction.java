/*
 * Replays RecordingComposables.recordingStatLine with the captured text and two ints. The captured
 * changed flags get bit 1 set and pass through updateChangedFlags, which forces the line to
 * recompose. The caller's own changed argument is only null-checked.
 */
package app.ui.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class EpgRefreshAction implements Function2 {
    public final String text;
    public final int value;
    public final int secondValue;
    public final int changed;

    /**
     * The text parameter comes last here but is forwarded first. The three int parameters can be
     * swapped without a compile error.
     */
    public EpgRefreshAction(int value, int secondValue, int changed, String text) {
        this.text = text;
        this.value = value;
        this.secondValue = secondValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer composerArg = (Composer) composer;
        ((Integer) changedArg).getClass();
        RecordingComposables.recordingStatLine(text, value, secondValue, composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
