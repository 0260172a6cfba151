/*
 * Adapts a three-argument composable lambda (scope, composer, changed flags) to one of two content
 * functions, picked by the kind each constructor sets. The first constructor gives kind 0, which
 * renders TextComposables.channelRowContent for a Channel. The second gives kind 1, which renders
 * GuideComposables.guideItemContent for a boxed number. Both branches pass the captured index,
 * flag and state along with the scope and composer.
 */
package app.ui.player;

import app.ui.settings.GuideComposables;

import androidx.compose.foundation.layout.BoxScope;

import com.bririro.domain.model.Channel;

public final class ChannelRowContent2 implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final int index;
    /**
     * Holds a Channel for kind 0 and an Integer for kind 1, and invoke casts it by kind, so this
     * field and kind must be set together as the constructors do.
     */
    public final Object channel;
    public final boolean isFavorite;
    public final androidx.compose.runtime.MutableState state;

    public ChannelRowContent2(int index, Channel channel, androidx.compose.runtime.MutableState state, boolean isFavorite) {
        this.kind = 0;
        this.index = index;
        this.channel = channel;
        this.isFavorite = isFavorite;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer;
        int changed;
        // The scope type also differs by kind: BoxScope for the channel row and androidx.compose.foundation.layout.ColumnScope for the guide
        // item.
        switch (this.kind) {
            case 0:
                {
                    BoxScope scope = (BoxScope)obj;
                    composer = (androidx.compose.runtime.Composer)obj2;
                    // The changed flags arrive boxed, and the cast to Integer throws if another
                    // type is passed.
                    changed = (Integer)obj3;
                    Channel channel = (Channel)this.channel;
                    androidx.compose.runtime.MutableState mutableState = this.state;
                    return TextComposables.channelRowContent(this.index, channel, this.isFavorite, mutableState, scope, composer, changed);
                }
            // Any kind other than 0 takes this branch, so channel must then hold an Integer.
            default:
                {
                    androidx.compose.foundation.layout.ColumnScope composeScope = (androidx.compose.foundation.layout.ColumnScope)obj;
                    composer = (androidx.compose.runtime.Composer)obj2;
                    changed = (Integer)obj3;
                    androidx.compose.runtime.MutableState mutableState = this.state;
                    Integer number = (Integer)this.channel;
                    int index = this.index;
                    return GuideComposables.guideItemContent(mutableState, this.isFavorite, number, index, composeScope, composer, changed);
                }
        }
    }

    public ChannelRowContent2(androidx.compose.runtime.MutableState state, boolean isFavorite, Integer number, int index) {
        this.kind = 1;
        this.state = state;
        this.isFavorite = isFavorite;
        this.channel = number;
        this.index = index;
    }
}
