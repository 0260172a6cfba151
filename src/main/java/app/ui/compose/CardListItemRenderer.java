/*
 * Renders one row of a lazy list. invoke looks up the VodCategoryOption at the given index in the
 * captured list and draws it as a TV clickable surface with a fixed rounded shape, fixed colours,
 * a focus border and no growth on focus. The click handler and the optional long-click handler are
 * ClickCallback objects that pair the option or its long-click action with the captured dismiss
 * function. Each is remembered in the composer slot table and rebuilt only when its inputs change.
 * The four-argument invoke unboxes its arguments and forwards them to the typed one, so the list
 * must hold VodCategoryOption elements and the index must be in range.
 */
package app.ui.compose;

import app.fantasy.ui.ClickCallback;

import java.util.List;

import androidx.compose.runtime.Composer;

import androidx.tv.material3.ClickableSurfaceBorder;

import app.ui.theme.AppBorders;
import app.ui.theme.packed.AppColors;
import app.ui.theme.packed.AppGaps;

import app.compose.focus.TvComponentsKt;

public final class CardListItemRenderer implements kotlin.jvm.functions.Function4 {
    /**
     * Read directly by the lazy item index, so an index outside the list throws.
     */
    public final List $items;
    /**
     * Handed to each ClickCallback with the option's action, and included in both remember keys.
     */
    public final kotlin.jvm.functions.Function0 $onDismiss;

    public CardListItemRenderer(List list, kotlin.jvm.functions.Function0 function0) {
        this.$items = list;
        this.$onDismiss = function0;
    }

    /**
     * Bits 1–2 of i2 describe the scope and bits 4–5 the index. When the caller leaves a pair at
     * 0, the composer is asked, and 4 or 32 (changed) or 2 or 16 (same) is ORed in.
     */
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        if ((i2 & 6) == 0) {
            i3 = i2 | (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= ((androidx.compose.runtime.ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The body is skipped only when the masked bits equal 146 and the composer is skipping.
        // With i2 = 128 and an unchanged scope and index, 128|2|16 = 146, so it can skip. With i2
        // = 0 the result is 18, so the row always redraws.
        if (((i3 & 147) != 146 || !composerImpl.getSkipping())) {
            VodCategoryOption vodCategoryOption = (VodCategoryOption) this.$items.get(i);
            composerImpl.startReplaceGroup(1158480157);
            kotlin.jvm.functions.Function0 function0LongClick = vodCategoryOption.onLongClick;
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
            kotlin.jvm.functions.Function0 function0;
            // With no long-click action, null is passed, so the surface gets no long-click
            // handler. The empty replace group still keeps the two branches' group keys distinct.
            if (function0LongClick == null) {
                composerImpl.startReplaceGroup(1158655739);
                composerImpl.endReplaceGroup();
                function0 = null;
            } else {
                composerImpl.startReplaceGroup(1158655740);
                boolean changed = composerImpl.changed(function0LongClick) | composerImpl.changed(onDismiss);
                Object objV = composerImpl.rememberedValue();
                // A new callback is built only when the action or the dismiss function changed, so
                // the same instance survives recompositions. The check against empty covers the
                // first composition.
                if (changed || objV == empty) {
                    objV = new ClickCallback(function0LongClick, 1, onDismiss);
                    composerImpl.updateRememberedValue(objV);
                }
                function0 = (kotlin.jvm.functions.Function0) objV;
                composerImpl.endReplaceGroup();
            }
            androidx.tv.material3.ClickableSurfaceDefaults surfaceDefaults2 = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE;
            // The same radius feeds both the shape and the focus border, so the border follows the
            // surface outline.
            float cornerRadius = 14;
            androidx.tv.material3.ClickableSurfaceShape shapeShape = surfaceDefaults2.shape(app.ui.settings.ComposeCalls.roundedCorners(cornerRadius), null, null, null, null, composerImpl, 0, 30);
            androidx.tv.material3.ClickableSurfaceColors surfaceColors = surfaceDefaults2.colors_oq7We08(AppColors.Graphite, 0L, AppColors.Azure, 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250);
            ClickableSurfaceBorder surfaceBorder = surfaceDefaults2.border(null, AppBorders.focusBorder(app.ui.settings.ComposeCalls.roundedCorners(cornerRadius), AppGaps.TinyGap), null, null, null, composerImpl, 0, 29);
            // A scale of 1.0 means the row keeps its size on focus, unlike the category chips,
            // which use 1.06.
            androidx.tv.material3.ClickableSurfaceScale surfaceScale = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F);
            // Keyed on the whole option object rather than only its action, so a new option
            // instance rebuilds the click callback.
            boolean clickChanged = composerImpl.changed(vodCategoryOption) | composerImpl.changed(onDismiss);
            Object objV2 = composerImpl.rememberedValue();
            if (clickChanged || objV2 == empty) {
                objV2 = new ClickCallback(vodCategoryOption, 2, onDismiss);
                composerImpl.updateRememberedValue(objV2);
            }
            // The row body is a remembered composable lambda under a fixed key that draws
            // VodCategoryOptionContent for this option.
            TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) objV2, null, false, shapeShape, surfaceColors, surfaceBorder, surfaceScale, null, null, function0, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1208112682, true, new VodCategoryOptionContent(vodCategoryOption), composerImpl, 54), composerImpl, 0, 6, 390);
            composerImpl.endReplaceGroup();
        } else {
            // Nothing relevant changed, so the composer keeps what this group emitted last time.
            composerImpl.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
