/*
 * Renders one row of a lazy channel list as a clickable TV surface. invoke looks up the channel at
 * the given index and builds a full-corner shape and colors. It remembers two callbacks in
 * composer slots: a ChannelRowHandler around onClick, used for the modifier, and a
 * ChannelSelectAction that runs onClick, then onLongClick with the channel's id, then onFocus. The
 * surface's content is a remembered composable lambda built from the labels map and the channel.
 * When the change flags show nothing to redo, the group is skipped.
 */
package app.ui.player;

import app.compose.focus.TvComponentsKt;

import app.focus.ModifierOps;

import app.ui.theme.AppColors;
import app.ui.theme.AppCorners;

import kotlin.Unit;
import com.bririro.domain.model.Channel;

import app.ui.settings.ComposableLambdas;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.settings.EmptyMarker;

import androidx.tv.material3.SurfaceColors;
import androidx.tv.material3.ClickableSurfaceColors;
import androidx.tv.material3.ClickableSurfaceDefaults;
import androidx.tv.material3.ClickableSurfaceShape;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;

public final class ChannelItemContent implements Function4 {
    public final List channels;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final Function0 onFocus;
    public final Map labels;

    public ChannelItemContent(List list, Function0 onClick, Function1 function1, Function0 function0, Map map) {
        this.channels = list;
        this.onClick = onClick;
        this.onLongClick = function1;
        this.onFocus = function0;
        this.labels = map;
    }

    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int changed) {
        int dirty;
        // Bits 1–2 record the item scope's state. When the caller left them 0, the composer is
        // asked and 4 (changed) or 2 (unchanged) is added; for example, changed 0 with an
        // unchanged scope gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = changed | (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4–5 do the same for the index: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        // Skipping is possible only when bits 0, 1, 4 and 7 read exactly 146. For example, changed
        // 128 with scope and index unchanged gives dirty 146, so needsUpdate is false; changed 0
        // gives 18, which always runs.
        boolean needsUpdate = (dirty & 0x93) != 146;
        int skipBit = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(needsUpdate, skipBit)) {
            // The index must lie inside channels, or List.get throws.
            Channel channel = (Channel) this.channels.get(i);
            composerImpl.startReplaceGroup(-1551032241);
            ClickableSurfaceDefaults surfaceDefaults2 = ClickableSurfaceDefaults.INSTANCE;
            ClickableSurfaceShape shape = surfaceDefaults2.shape(AppCorners.CornerFull, null, null, null, null, composerImpl, 6, 30);
            ClickableSurfaceColors colors = surfaceDefaults2.colors_oq7We08(AppColors.azure(), 0L, AppColors.indigo(), 0L, 0L, 0L, 0L, 0L, composerImpl, 0x186, 0xfa);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Function0 onClick = this.onClick;
            boolean clickChanged = composerImpl.changed(onClick);
            Object handler = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt only when onClick changed or the slot is still empty on first composition.
            if (clickChanged || handler == empty) {
                handler = new ChannelRowHandler(1, onClick);
                composerImpl.updateRememberedValue(handler);
            }
            Modifier modifier = ModifierOps.withCallback(modifierCompanion, (Function1) handler);
            boolean clickChanged2 = composerImpl.changed(onClick);
            Function1 onLongClick = this.onLongClick;
            boolean anyChanged = clickChanged2 | composerImpl.changed(onLongClick) | composerImpl.changed(channel);
            Function0 onFocus = this.onFocus;
            boolean allChanged = anyChanged | composerImpl.changed(onFocus);
            // This second rememberedValue reads the next slot, so the two remember blocks must
            // keep their order.
            Object selectAction = composerImpl.rememberedValue();
            // Rebuilt when any of its four captures changes; onClick is checked again because this
            // action captures it too.
            if (allChanged || selectAction == empty) {
                selectAction = new ChannelSelectAction(onClick, onLongClick, channel, onFocus);
                composerImpl.updateRememberedValue(selectAction);
            }
            TvComponentsKt.TvClickableSurface((Function0) selectAction, modifier, false, shape, colors, null, null, null, null, null, ComposableLambdas.rememberComposableLambda(1881876784, true, new HomeUiState(this.labels, channel), composerImpl, 54), composerImpl, 0, 6, 996);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) lazyItemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
