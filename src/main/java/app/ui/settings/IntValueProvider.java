package app.ui.settings;

import kotlin.jvm.functions.Function0;

/**
 * The constructor takes the value first and the index second, the reverse of the field order.
 */
public final class IntValueProvider implements Function0 {
    public final int index;
    public final int value;

    public IntValueProvider(int i, int i2) {
        this.index = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(String.valueOf(this.value), null, 2, null);
            case 1:
                // Index 1 formats the value through a helper given the bounds -2000 and 2000
                // before wrapping it as state.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(kotlin.ranges.RangesKt.coerceIn(this.value, -2000, 2000), null, 2, null);
            default:
                return new androidx.compose.foundation.ScrollState(this.value);
        }
    }
}
