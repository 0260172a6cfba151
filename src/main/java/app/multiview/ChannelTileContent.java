/*
 * Shows one entry of a lazy list of channels as a button with the channel name and, where
 * available, the title of the program the guide data maps to that channel. It follows the same
 * skip-or-compose flag handling as the category tiles. It also reads the program map from a
 * Compose State, so the displayed subtitle follows updates to that map.
 */
package app.multiview;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import app.fantasy.ui.ViewModelLambda;
import app.pin.ChannelOverlayState;
import kotlin.text.StringsKt;

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ChannelTileContent implements Function4 {
    public final List channels;
    public final DynamicMultiViewViewModel viewModel;
    /**
     * Reading this State's value inside invoke subscribes the item's composition to it, so a new
     * program map recomposes visible tiles.
     */
    public final State epgPrograms;

    public ChannelTileContent(List list, DynamicMultiViewViewModel dynamicMultiViewViewModel, State state) {
        this.channels = list;
        this.viewModel = dynamicMultiViewViewModel;
        this.epgPrograms = state;
    }

    public final void invoke(LazyItemScope lazyItemScope, int intValue, Composer composer, int intValue2) {
        int i = 4;
        // When the caller left bits 1–2 or 4–5 unset, the composer compares the scope or index
        // with the last call and records 4 or 32 for changed, 2 or 16 for unchanged.
        if ((intValue2 & 6) == 0) {
            if (!((ComposerImpl) composer).changed(lazyItemScope)) {
                i = 2;
            }
            intValue2 |= i;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        boolean parametersChanged = (intValue2 & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if ((parametersChanged || (intValue2 & 1) != 0 || !composerImpl.getSkipping())) {
            Channel channel = (Channel) this.channels.get(intValue);
            composerImpl.startReplaceableGroup(-1633853630);
            String epgChannelId = channel.getEpgChannelId();
            String title;
            // The subtitle ends up null in three cases: the channel has no guide id, the map has
            // no program for that id, or the program title is null or blank. Example: a channel
            // whose program title is "  " shows no subtitle.
            if (epgChannelId != null) {
                Program program = (Program) ((Map) this.epgPrograms.getValue()).get(epgChannelId);
                if (program != null) {
                    title = program.getTitle();
                } else {
                    title = null;
                }
                if (title == null || StringsKt.isBlank(title)) {
                    title = null;
                }
            } else {
                title = null;
            }
            String name = channel.getName();
            DynamicMultiViewViewModel dynamicMultiViewViewModel = this.viewModel;
            // The channel is compared with changed (equals) rather than changedInstance, so an
            // equal but new channel object keeps the cached click lambda.
            boolean changedInstance = composerImpl.changedInstance(dynamicMultiViewViewModel) | composerImpl.changed(channel);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ViewModelLambda(dynamicMultiViewViewModel, 6, channel);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Unlike the category tile, the derived title is passed into the button, where a null
            // means no subtitle.
            ChannelOverlayState.PremiumDialogActionButton(name, (Function0) rememberedValue, null, false, false, false, title, composer, 0, 60);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
