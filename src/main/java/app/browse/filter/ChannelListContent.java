/*
 * Composes one item of a lazy channel list: it reads the channel at the item index and draws it
 * with ChannelComponents.ChannelItem, giving it a click action built from onChannelClick. The
 * action is remembered and rebuilt only when the callback or the channel changes. When neither the
 * scope nor the index changed and the composer allows it, the whole item is skipped.
 */
package app.browse.filter;

import com.bririro.domain.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ChannelListContent implements kotlin.jvm.functions.Function4 {
    public final List channels;
    public final Function1 onChannelClick;

    public ChannelListContent(List list, Function1 function1) {
        this.channels = list;
        this.onChannelClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int i, androidx.compose.runtime.Composer composer, int i2) {
        int i3;
        int i4;
        if ((i2 & 6) == 0) {
            // 4 marks the scope as changed and 2 as unchanged; this step is bypassed when the
            // caller already set bits in 6.
            i3 = (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            // Same for the index, using 32 and 16 in bits 48.
            if (((androidx.compose.runtime.ComposerImpl) composer).changed(i)) {
                i4 = 32;
            } else {
                i4 = 16;
            }
            i3 |= i4;
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Skips only when the masked flags equal 146, which needs both unchanged markers, 2 and
        // 16.
        if (((i3 & 147) != 146 || !composerImpl.getSkipping())) {
            Channel channel = (Channel) this.channels.get(i);
            composerImpl.startReplaceGroup(939803827);
            // Bitwise OR, so both changed() calls always run and keep their stored slots in step.
            boolean changed = composerImpl.changed(this.onChannelClick) | composerImpl.changed(channel);
            Function1 function1 = this.onChannelClick;
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Kind 0 is passed; ChannelAction calls the callback with the channel for every
                // kind.
                rememberedValue = new ChannelAction(function1, channel, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ChannelComponents.ChannelItem(channel, (Function0) rememberedValue, composerImpl);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }
}
