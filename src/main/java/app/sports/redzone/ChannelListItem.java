/*
 * Draws one row of a lazy channel list: the untyped invoke unboxes the index and changed word and
 * calls the typed invoke, which looks up the Channel at that index and shows a RedZoneComposables
 * button labelled with its name. The button's action runs onSelect for that channel and is
 * remembered in the composition, so later recompositions reuse it unless onSelect or the channel
 * changes.
 */
package app.sports.redzone;

import app.browse.filter.ChannelAction;
import com.bririro.domain.model.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

public final class ChannelListItem implements Function4 {
    public final List channels;
    public final Function1 onSelect;

    public ChannelListItem(List channels, Function1 function1) {
        this.channels = channels;
        this.onSelect = function1;
    }

    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int i;
        // Bits 6 describe the scope argument; when the caller left them clear, 4 is added if the
        // composer reports the scope changed and 2 if it does not.
        if ((changed & 6) == 0) {
            i = changed | (((ComposerImpl) composer).changed((Object) lazyItemScope) ? 4 : 2);
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Worked case: with a caller word of 0 and nothing changed, i = 0|2|16 = 18, and 18 & 147
        // = 18, not 146, so the row is drawn; it is skipped only when the masked word is exactly
        // 146, bit 1 is clear and the composer is skipping.
        if (((i & 147) != 146) || (i & 1) != 0 || !composerImpl.getSkipping()) {
            // index must lie inside the channels list, or List.get throws.
            Channel channel = (Channel) this.channels.get(index);
            composerImpl.startReplaceGroup(1787781588);
            String name = channel.getName();
            Function1 function1 = this.onSelect;
            boolean zChanged = composerImpl.changed((Object) function1) | composerImpl.changed((Object) channel);
            Object rememberedValue = composerImpl.rememberedValue();
            if (zChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ChannelAction(function1, channel, 3);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            RedZoneComposables.redZoneButton(name, (Function0) rememberedValue, composerImpl);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
