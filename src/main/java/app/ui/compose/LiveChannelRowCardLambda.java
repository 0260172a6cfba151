package app.ui.compose;

import com.bririro.domain.model.Channel;

import k0.n_2;

/**
 * Captures one LiveChannelRowCard call so it can be run again with the same channel, EPG line,
 * modifier and alpha.
 */
public final class LiveChannelRowCardLambda implements k8.e_2 {
    public final float $alpha;
    public final Channel $channel;
    public final String $epgLine;
    public final int $$changed;
    public final int $$default;
    public final y0.r_2 modifier;

    public LiveChannelRowCardLambda(Channel channel, String str, y0.r_2 modifier, float f, int i, int i2) {
        this.$channel = channel;
        this.$epgLine = str;
        this.modifier = modifier;
        this.$alpha = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of changed is forced on before the flags go to k0.t_2.o, while the default
        // mask is passed through unchanged.
        int flags = k0.t_2.o(this.$$changed | 1);
        LiveChannelComponents.LiveChannelRowCard__jt2gSs(this.$channel, this.$epgLine, this.modifier, this.$alpha, composer, flags, this.$$default);
        return V7.F_2.a;
    }
}
