/*
 * Replays LiveChannelRowSurface. It captures every argument of the original call: channel, click
 * handler, EPG line, modifier, trailing function, three booleans and alpha, plus the changed and
 * default masks. invoke ignores its Integer argument, sets bit 0 of the changed mask, normalises
 * it and calls the composable again with the stored values.
 */
package app.ui.compose;

import com.bririro.domain.model.Channel;

import androidx.compose.runtime.Composer;

public final class LiveChannelRowSurfaceLambda implements kotlin.jvm.functions.Function2 {
    public final Channel $channel;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String $epgLine;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 trailing;
    public final boolean $selected;
    public final boolean $focused;
    public final boolean enabled;
    public final float $alpha;
    public final int $$changed;
    public final int $$default;

    /**
     * The booleans arrive in the order selected, focused, enabled. Swapping them at a call site
     * still compiles but changes what is drawn.
     */
    public LiveChannelRowSurfaceLambda(Channel channel, kotlin.jvm.functions.Function0 function0, String str, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function02, boolean z, boolean z2, boolean z3, float f, int i, int i2) {
        this.$channel = channel;
        this.onClick = function0;
        this.$epgLine = str;
        this.modifier = modifier;
        this.trailing = function02;
        this.$selected = z;
        this.$focused = z2;
        this.enabled = z3;
        this.$alpha = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The default mask is passed as stored, so parameters left at their defaults in the first
        // call stay defaulted on replay.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LiveChannelComponents.LiveChannelRowSurface_eKw1uXw(this.$channel, this.onClick, this.$epgLine, this.modifier, this.trailing, this.$selected, this.$focused, this.enabled, this.$alpha, composer, flags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
