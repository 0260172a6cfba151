package app.ui.compose;

import F0.p_2;

import O.e_2;

import k0.n_2;

/**
 * Restart lambda for AppMessageState. The two longs and two ints are forwarded by position, so
 * their order must match the target signature.
 */
public final class MessageStateLambda implements k8.e_2 {
    public final String title;
    public final String message;
    public final y0.r_2 modifier;
    public final k8.e_2 onDismiss;
    public final e_2 colors;
    public final p_2 padding;
    public final F0.t_2 textStyle;
    public final j1.O_2 startSpacing;
    public final j1.O_2 endSpacing;
    public final long startTime;
    public final long endTime;
    public final int maxLines;
    public final int overflow;
    public final int changedFlags;
    public final int flags;
    public final int defaultFlags;

    public MessageStateLambda(
            String string,
            String string2,
            y0.r_2 modifier,
            k8.e_2 function2,
            e_2 e_22,
            p_2 p_22,
            F0.t_2 textStyle,
            j1.O_2 startSpacing,
            j1.O_2 endSpacing,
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
        n_2 composer = (n_2) object0;
        ((Integer) object1).intValue();
        // Only the first changed word gets the force bit; the second is only normalized and the
        // defaults mask passes through as is.
        int n2 = k0.t_2.o(this.flags | 1);
        int n3 = k0.t_2.o(this.changedFlags);
        VodScreenComponents.AppMessageState_16JrouU(this.title, this.message, this.modifier, this.onDismiss, this.colors, this.padding, this.textStyle, this.startSpacing, this.endSpacing, this.startTime, this.endTime, this.maxLines, this.overflow, composer, n2, n3, this.defaultFlags);
        return V7.F_2.a;
    }
}
