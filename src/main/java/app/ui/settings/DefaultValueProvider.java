package app.ui.settings;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the initial value for a piece of state by index. Most slots start as false; 14, 15, 25,
 * 26 and 28 onward start as null, 27 starts as 0, and 16 starts with the TV, MOVIES and EPG
 * entries.
 */
public final class DefaultValueProvider implements Function0 {
    public final int index;

    public DefaultValueProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Each call builds a new state holder, so callers that need a single shared value
                // must keep the result instead of calling again.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 4:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 5:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 6:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 7:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 8:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 9:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 10:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 11:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 12:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 13:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 14:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
            case 15:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
            case 16:
                // The entries are passed in the order TV, MOVIES, EPG to the collection helper.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(W7.l.S0(new StateFlowWrapper[]{StateFlowWrapper.TV, StateFlowWrapper.MOVIES, StateFlowWrapper.EPG}), null, 2, null);
            case 17:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 18:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 19:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 20:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 21:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 22:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 23:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 24:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 25:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
            case 26:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
            case 27:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(0, null, 2, null);
            case 28:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
        }
    }
}
