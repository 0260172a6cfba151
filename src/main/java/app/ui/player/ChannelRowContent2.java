package app.ui.player;

import app.ui.settings.GuideComposables;

import H.x_2;

import com.bririro.domain.model.Channel;

/**
 * Row-content lambda for two composables, chosen by kind: 0 for a channel row, 1 for a guide item.
 */
public final class ChannelRowContent2 implements k8.f_2 {
    public final int kind;
    public final int index;
    /**
     * Holds a Channel for kind 0 and an Integer for kind 1; invoke casts it according to kind.
     */
    public final Object channel;
    public final boolean isFavorite;
    public final k0.g0_2 state;

    public ChannelRowContent2(int index, Channel channel, k0.g0_2 state, boolean isFavorite) {
        this.kind = 0;
        this.index = index;
        this.channel = channel;
        this.isFavorite = isFavorite;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        k0.n_2 composer;
        int changed;
        // The scope type also differs by kind: x_2 for the channel row and H.G_2 for the guide
        // item.
        switch (this.kind) {
            case 0:
                {
                    x_2 scope = (x_2)obj;
                    composer = (k0.n_2)obj2;
                    changed = (Integer)obj3;
                    Channel channel = (Channel)this.channel;
                    k0.g0_2 mutableState = this.state;
                    return TextComposables.channelRowContent(this.index, channel, this.isFavorite, mutableState, scope, composer, changed);
                }
            default:
                {
                    H.G_2 composeScope = (H.G_2)obj;
                    composer = (k0.n_2)obj2;
                    changed = (Integer)obj3;
                    k0.g0_2 mutableState = this.state;
                    Integer number = (Integer)this.channel;
                    int index = this.index;
                    return GuideComposables.guideItemContent(mutableState, this.isFavorite, number, index, composeScope, composer, changed);
                }
        }
    }

    /**
     * Constructor for kind 1, where the third value is an Integer in place of a Channel.
     */
    public ChannelRowContent2(k0.g0_2 state, boolean isFavorite, Integer number, int index) {
        this.kind = 1;
        this.state = state;
        this.isFavorite = isFavorite;
        this.channel = number;
        this.index = index;
    }
}
