/*
 * Supplies a captured float on demand. Every variant except 3 clamps it into 0..1, and variant 3
 * returns it unchanged.
 */
package app.fantasy.ui;

public final class FloatClampAction implements kotlin.jvm.functions.Function0 {
    public final int switching_field;
    public final float value;

    public FloatClampAction(int i, float f) {
        this.switching_field = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        // For example, 1.4 gives 1.0 under variant 0 but 1.4 under variant 3, and -0.2 gives 0.0
        // under any clamping variant.
        switch (this.switching_field) {
            case 0:
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.value, 0.0f, 1.0f));
            case 1:
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.value, 0.0f, 1.0f));
            case 2:
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.value, 0.0f, 1.0f));
            case 3:
                return Float.valueOf(this.value);
            case 4:
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.value, 0.0f, 1.0f));
            default:
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.value, 0.0f, 1.0f));
        }
    }
}
