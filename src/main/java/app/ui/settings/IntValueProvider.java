/*
 * Turns one captured int into an initial holder chosen by index: a text state, a clamped int state
 * or a scroll state.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;

public final class IntValueProvider implements Function0 {
    public final int index;
    public final int value;

    /**
     * The first argument is the value and the second is the index, the reverse of the field order.
     */
    public IntValueProvider(int i, int i2) {
        this.index = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(String.valueOf(this.value), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // Clamps the value to -2000..2000, so 3500 starts as 2000 and -50 stays -50.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(kotlin.ranges.RangesKt.coerceIn(this.value, -2000, 2000), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return new androidx.compose.foundation.ScrollState(this.value);
        }
    }
}
