/*
 * A Compose restart lambda that re-invokes VodScreenComponents.AppMessageState_16JrouU with the
 * thirteen values captured at construction, in the same order as the constructor takes them. After
 * the Composer the composable takes three ints. This class builds the first from flags with bit 0
 * set, normalizes the second from changedFlags without setting that bit, and passes defaultFlags
 * as captured.
 */
package app.ui.compose;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.Composer;

public final class MessageStateLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String message;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function2 onDismiss;
    public final RoundedCornerShape colors;
    public final Brush padding;
    public final androidx.compose.ui.graphics.Color textStyle;
    public final androidx.compose.ui.text.TextStyle startSpacing;
    public final androidx.compose.ui.text.TextStyle endSpacing;
    public final long startTime;
    public final long endTime;
    public final int maxLines;
    public final int overflow;
    public final int changedFlags;
    public final int flags;
    public final int defaultFlags;

    /**
     * value2 goes to flags and value3 to changedFlags, so the declaration order of the fields,
     * with changedFlags first, does not match the order of the arguments.
     */
    public MessageStateLambda(
            String string,
            String string2,
            androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function2 function2,
            RoundedCornerShape e_22,
            Brush p_22,
            androidx.compose.ui.graphics.Color textStyle,
            androidx.compose.ui.text.TextStyle startSpacing,
            androidx.compose.ui.text.TextStyle endSpacing,
            long l2,
            long l3,
            int value0,
            int value1,
            int value2,
            int value3,
            int value4) {
        this.title = string;
        this.message = string2;
        this.modifier = modifier;
        this.onDismiss = function2;
        this.colors = e_22;
        this.padding = p_22;
        this.textStyle = textStyle;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.startTime = l2;
        this.endTime = l3;
        this.maxLines = value0;
        this.overflow = value1;
        this.flags = value2;
        this.changedFlags = value3;
        this.defaultFlags = value4;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();
        // Only the first word gets bit 0, so a flags of 6 goes into updateChangedFlags as 7.
        int n2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // No bit is added here, so a changedFlags of 6 goes into updateChangedFlags as 6.
        int n3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // defaultFlags is the only int passed without going through updateChangedFlags.
        VodScreenComponents.AppMessageState_16JrouU(this.title, this.message, this.modifier, this.onDismiss, this.colors, this.padding, this.textStyle, this.startSpacing, this.endSpacing, this.startTime, this.endTime, this.maxLines, this.overflow, composer, n2, n3, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
