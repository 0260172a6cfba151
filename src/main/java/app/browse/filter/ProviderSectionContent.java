/*
 * Composes one item of a lazy list of channel groups: the group at the item index is drawn with
 * ChannelComponents.ChannelGroupItem and given a click action built from onItemClick. That
 * ChannelGroupAction is remembered and rebuilt only when the callback or the group changes. The
 * whole item is skipped when the scope and index are both unchanged and skipping is allowed.
 */
package app.browse.filter;

import app.fantasy.ui.ChannelGroupAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ProviderSectionContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final Function1 onItemClick;

    public ProviderSectionContent(List list, Function1 function1) {
        this.items = list;
        this.onItemClick = function1;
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
            // Scope flag in bits 6: 4 when changed, 2 when not, unless the caller already supplied
            // it.
            i3 = (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            // Index flag in bits 48: 32 when changed, 16 when not.
            if (((androidx.compose.runtime.ComposerImpl) composer).changed(i)) {
                i4 = 32;
            } else {
                i4 = 16;
            }
            i3 |= i4;
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if (((i3 & 147) != 146 || !composerImpl.getSkipping())) {
            // Items are cast to ChannelGroup, so the list must hold only those.
            ChannelGroup channelGroup = (ChannelGroup) this.items.get(i);
            composerImpl.startReplaceGroup(1178068121);
            // OR without short circuit keeps both changed() calls running, so their stored slots
            // stay aligned.
            boolean changed = composerImpl.changed(this.onItemClick) | composerImpl.changed(channelGroup);
            Function1 function1 = this.onItemClick;
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Kind 3 is passed along with the callback and the group.
                rememberedValue = new ChannelGroupAction(function1, 3, channelGroup);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ChannelComponents.ChannelGroupItem(channelGroup, (Function0) rememberedValue, composerImpl);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }
}
