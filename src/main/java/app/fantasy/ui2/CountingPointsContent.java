/*
 * Captures the arguments of one FantasyUiHelpers.CountingPoints_T042LqI call so the same call can
 * be made again later with a new composer. invoke uses only the composer from its arguments. It
 * unboxes its integer argument and then drops it.
 */
package app.fantasy.ui2;

public final class CountingPointsContent implements kotlin.jvm.functions.Function2 {
    public final double points;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.text.font.FontWeight fontWeight;
    /**
     * Change flags from the original call; bit 1 is OR-ed in on each replay so the callee does not
     * skip.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged to the callee.
     */
    public final int defaults;

    public CountingPointsContent(double d, androidx.compose.ui.text.TextStyle textStyle, long j, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.font.FontWeight fontWeight, int i, int i2) {
        this.points = d;
        this.textStyle = textStyle;
        this.color = j;
        this.modifier = modifier;
        this.fontWeight = fontWeight;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        FantasyUiHelpers.CountingPoints_T042LqI(this.points, this.textStyle, this.color, this.modifier, this.fontWeight, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
