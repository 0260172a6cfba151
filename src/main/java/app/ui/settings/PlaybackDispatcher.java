/*
 * Restart lambda that recomposes one of two interval rows with the captured name, index and
 * callback: mode 0 calls EpgSettingsKt.recomposeEpgIntervalRow, and any other mode calls
 * ProviderControls.intervalRow.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackDispatcher implements Function2 {
    public final int mode;
    public final String name;
    public final int index;
    public final Function1 onResult;
    public final int count;
    public PlaybackDispatcher(String str, int i, Function1 function1, int i2, int i3) {
        this.mode = i3;
        this.name = str;
        this.index = i;
        this.onResult = function1;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked, not used. The stored count with bit 0 set is what
        // goes through updateChangedFlags and on to the row as its flags.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
        Function1 function1 = this.onResult;
        switch (mode) {
            case 0:
                EpgSettingsKt.recomposeEpgIntervalRow(
                        this.name, this.index, function1, composer, i);
                return Unit.INSTANCE;
            default:
                ProviderControls.intervalRow(this.name, this.index, function1, composer, i);
                return Unit.INSTANCE;
        }
    }
}
