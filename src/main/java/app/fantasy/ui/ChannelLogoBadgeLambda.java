/*
 * Keeps every argument of one ChannelLogoBadgeKt.ChannelLogoBadge_V1Mj2Zg call so that Compose can
 * run the call again later. The constructor captures the values, and invoke, given a Composer,
 * repeats the call with them and returns Unit. The changed-flag word is refreshed on each run,
 * while the default-mask word is passed on unchanged.
 */
package app.fantasy.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the two-argument Kotlin function type with raw Object parameters; the first argument
 * must be a Composer, and the second is never read.
 */
public final class ChannelLogoBadgeLambda implements Function2 {
    public final String channelName;
    public final String channelLogo;
    public final Modifier modifier;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long color;
    public final float elevation;
    public final float size;
    public final androidx.compose.ui.layout.ContentScale textStyle;
    public final androidx.compose.ui.text.TextStyle alignment;
    public final long background;
    /**
     * changedBits and defaultBits are the two bit masks given back to the badge call as its
     * changed and default arguments.
     */
    public final int changedBits;
    public final int defaultBits;

    public ChannelLogoBadgeLambda(String channelName, String channelLogo, Modifier modifier, androidx.compose.ui.graphics.Shape shape, long color, float elevation, float size, androidx.compose.ui.layout.ContentScale textStyle, androidx.compose.ui.text.TextStyle alignment, long background, int changedBits, int defaultBits) {
        this.channelName = channelName;
        this.channelLogo = channelLogo;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.size = size;
        this.textStyle = textStyle;
        this.alignment = alignment;
        this.background = background;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only changedBits has its low bit set through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags; defaultBits keeps the caller's
        // value.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The argument order must match the badge function's parameters exactly: color and
        // background are both longs, and elevation and size are both floats, so swapping either
        // pair would still compile.
        ChannelLogoBadgeKt.ChannelLogoBadge_V1Mj2Zg(this.channelName, this.channelLogo, this.modifier, this.shape, this.color, this.elevation, this.size, this.textStyle, this.alignment, this.background, composer, changed, this.defaultBits);
        return Unit.INSTANCE;
    }
}
