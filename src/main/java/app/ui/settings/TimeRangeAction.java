/*
 * Restart lambda for a syncing overlay: mode 0 recomposes
 * SettingsScreenDialogsKt.showSyncingOverlay and any other mode recomposes
 * showSyncingOverlayStatus, each with the captured flag and two strings.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeRangeAction implements Function2 {
    public final int mode;
    public final boolean flag;
    public final String first;
    public final String second;
    public final int start;
    public final int end;
    /**
     * Constructor order is start, end, mode, first, second, flag, which differs from the field
     * order.
     */
    public TimeRangeAction(int start, int end, int mode, String first, String second, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked. start gains bit 0 and goes through
        // updateChangedFlags, while end is passed on unchanged.
        int start = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.start | 1);
        int end = this.end;
        switch (mode) {
            case 0:
                SettingsScreenDialogsKt.showSyncingOverlay(
                        this.flag, first, second, composer, start, end);
                return Unit.INSTANCE;
            default:
                SettingsScreenDialogsKt.showSyncingOverlayStatus(
                        this.flag, first, second, composer, start, end);
                return Unit.INSTANCE;
        }
    }
}
