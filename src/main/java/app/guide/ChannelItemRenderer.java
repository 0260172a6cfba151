/*
 * Composes one row of a lazy channel list. The row index picks a channel id from channels,
 * comparing that id with selectedId chooses the highlight colors, and the row is drawn as a TV
 * clickable surface. A click runs a remembered ChannelClickAction2, which hands the id to
 * onSelect. The surface content comes from an ActionFactory built from the id and dateFormat. The
 * four-argument invoke only unboxes its arguments and delegates to the typed one.
 */
package app.guide;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.tv.material3.ClickableSurfaceBorder;
import androidx.tv.material3.ClickableSurfaceColors;
import androidx.tv.material3.ClickableSurfaceDefaults;
import androidx.tv.material3.ClickableSurfaceShape;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.packed.SettingsColors;

import app.compose.focus.TvComponentsKt;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.theme.AppCorners;
import app.ui.theme.packed.AppGaps;
import app.ui.theme.AppShapes;

public final class ChannelItemRenderer implements Function4 {
    public final List channels;
    public final long selectedId;
    public final Function1 onSelect;
    public final SimpleDateFormat dateFormat;

    public ChannelItemRenderer(
            List channels,
            long selectedId,
            Function1 onSelect,
            SimpleDateFormat dateFormat) {
        this.channels = channels;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.dateFormat = dateFormat;
    }

    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int n) {
        int flags;
        // Mask 6 holds what the caller already knows about lazyItemScope. When both of those bits
        // are clear, the composer is asked: 4 is added if the scope changed, 2 if it did not.
        if ((n & 6) == 0) {
            flags = n | (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            flags = n;
        }
        // Mask 48 does the same for index: 32 means changed and 16 means unchanged. For example, n
        // = 0 with an unchanged scope and index gives flags = 2 | 16 = 18.
        if ((n & 48) == 0) {
            flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Only the masked value 146 can allow a skip: unchanged scope and index, bit 128 set, and
        // the low bit clear. With flags = 18 the masked value is 18, so the row is composed.
        boolean shouldRun = (flags & 147) != 146;
        int forceFlag = flags & 1;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The row is composed when a change is known, when the low force bit is set, or when the
        // composer is not skipping. Otherwise skipToGroupEnd keeps the earlier output.
        if ((shouldRun || (forceFlag) != 0 || !composerImpl2.getSkipping())) {
            // Precondition: index lies inside channels and the element there is a Number, or get
            // or the cast throws.
            final long id = ((Number) this.channels.get(index)).longValue();
            composerImpl2.startReplaceGroup(1001824392);
            boolean isSelected = id == this.selectedId;
            ClickableSurfaceDefaults surfaceDefaults2 = ClickableSurfaceDefaults.INSTANCE;
            // A selected row uses primaryColor at alpha 0.18 plus a primaryColor border value. Any
            // other row uses inactiveColor and borderColor.
            long containerColor = isSelected
                    ? SettingsColors.withAlpha(0.18F, SettingsColors.primaryColor)
                    : SettingsColors.inactiveColor;
            long contentColor = SettingsColors.contentColor;
            long borderColor = isSelected
                    ? SettingsColors.primaryColor
                    : SettingsColors.borderColor;
            ClickableSurfaceColors surfaceColors =
                    surfaceDefaults2.colors_oq7We08(
                            containerColor,
                            borderColor,
                            contentColor,
                            SettingsColors.borderColor,
                            0L,
                            0L,
                            0L,
                            0L,
                            composerImpl2,
                            3456,
                            240);
            RoundedCornerShape corner = AppCorners.CornerFull;
            ClickableSurfaceShape surfaceShape =
                    surfaceDefaults2.shape(
                            corner, null, null, null, null, composerImpl2, 6, 30);
            ClickableSurfaceBorder surfaceBorder =
                    surfaceDefaults2.border(
                            null, AppShapes.shapeFor(corner, AppGaps.TinyGap), null, null, null, composerImpl2, 0, 29);
            Function1 onSelect = this.onSelect;
            // The handler is rebuilt when onSelect or id changed, or when nothing is remembered
            // yet. Otherwise the stored action is reused, so a row never clicks with an old id.
            boolean changed = composerImpl2.changed(onSelect) | composerImpl2.changed(id);
            Object valueUpdateState = composerImpl2.rememberedValue();
            if (changed || valueUpdateState == Composer.Companion.getEmpty()) {
                valueUpdateState = new ChannelClickAction2(id, onSelect);
                composerImpl2.updateRememberedValue(valueUpdateState);
            }
            Function0 clickHandler = (Function0) valueUpdateState;
            TvComponentsKt.TvClickableSurface(
                    clickHandler,
                    null,
                    false,
                    surfaceShape,
                    surfaceColors,
                    surfaceBorder,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                            -1159236255, true,
                            new ActionFactory(id, dateFormat), composerImpl2, 54),
                    composerImpl2,
                    0,
                    6,
                    966);
            // This closes the replace group opened above, on the composed path only; the skip path
            // opens none.
            composerImpl2.endReplaceGroup();
            return;
        }
        composerImpl2.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
