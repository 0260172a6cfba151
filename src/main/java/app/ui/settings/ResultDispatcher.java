/*
 * Composable content lambda that draws an interval option inside a BoxScope. Mode 0 calls
 * EpgSettingsKt.epgIntervalOptionContent and any other mode calls
 * ProviderControls.intervalOptionLabel, both with the captured index and flag plus the Composer
 * and int that Compose passes in.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.jvm.functions.Function3;

public final class ResultDispatcher implements Function3 {
    public final int mode;
    public final int index;
    public final boolean flag;
    /**
     * Arguments come as index, mode, flag, unlike the field order, so callers must pass the index
     * first.
     */
    public ResultDispatcher(int index, int mode, boolean flag) {
        this.mode = mode;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        BoxScope composeBoundScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        int i = this.index;
        switch (mode) {
            case 0:
                return EpgSettingsKt.epgIntervalOptionContent(
                        i, this.flag, composeBoundScope, composer, intValue);
            default:
                return ProviderControls.intervalOptionLabel(
                        i, this.flag, composeBoundScope, composer, intValue);
        }
    }
}
