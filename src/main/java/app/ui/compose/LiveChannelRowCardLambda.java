/*
 * Replays LiveChannelRowCard. It stores the channel, EPG line, modifier, alpha and both flag
 * masks, and invoke calls the card again with those values on the composer it receives, ignoring
 * the Integer argument.
 */
package app.ui.compose;

import com.bririro.domain.model.Channel;

import androidx.compose.runtime.Composer;

public final class LiveChannelRowCardLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Forwarded unchanged as the card's float argument.
     */
    public final float $alpha;
    public final Channel $channel;
    public final String $epgLine;
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.Modifier modifier;

    public LiveChannelRowCardLambda(Channel channel, String str, androidx.compose.ui.Modifier modifier, float f, int i, int i2) {
        this.$channel = channel;
        this.$epgLine = str;
        this.modifier = modifier;
        this.$alpha = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of changed is forced on before the flags go to androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, while the default
        // mask is passed through unchanged.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments follow the stored order of channel, epgLine, modifier and alpha, so
        // recomposition redraws the card exactly as it was first called.
        LiveChannelComponents.LiveChannelRowCard__jt2gSs(this.$channel, this.$epgLine, this.modifier, this.$alpha, composer, flags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
