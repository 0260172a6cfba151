/*
 * Renders one category chip per lazy list index. invoke reads the CategoryInfo at that index and
 * draws it as a full-width TV clickable surface whose colours depend on the category's selected
 * flag, with a focus border and a 1.06 scale on focus. The category's own onClick and onLongClick
 * are passed straight through without any remembered wrapper, and the chip body comes from a
 * remembered VodChipContent lambda. The four-argument invoke unboxes and forwards, so the list
 * must hold CategoryInfo elements and the index must be in range.
 */
package app.ui.compose;

import app.ui.theme.AppBorders;
import app.ui.theme.packed.AppColors;
import app.ui.theme.packed.AppGaps;

import app.compose.focus.TvComponentsKt;

import androidx.tv.material3.ClickableSurfaceBorder;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

public final class ItemRowRenderer implements kotlin.jvm.functions.Function4 {
    /**
     * Only read by index here, never changed.
     */
    public final List $categories;

    public ItemRowRenderer(List list) {
        this.$categories = list;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // A zero pair in i2 lets the composer decide. The scope contributes 4 if changed or 2 if
        // not, and the index contributes 32 or 16.
        if ((i2 & 6) == 0) {
            i3 = i2 | (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= ((androidx.compose.runtime.ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The body is skipped only when i3 & 147 equals 146 and the composer is skipping. For
        // example, i2 = 128 with nothing changed gives 146, while i2 = 0 gives 18 and always
        // redraws.
        if (((i3 & 147) != 146 || !composerImpl.getSkipping())) {
            CategoryInfo categoryInfo = (CategoryInfo) this.$categories.get(i);
            composerImpl.startReplaceGroup(-856255662);
            kotlin.jvm.functions.Function0 function0 = categoryInfo.onClick;
            androidx.compose.ui.Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.tv.material3.ClickableSurfaceDefaults surfaceDefaults2 = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE;
            float cornerRadius = 14;
            androidx.tv.material3.ClickableSurfaceShape shapeShape = surfaceDefaults2.shape(app.ui.settings.ComposeCalls.roundedCorners(cornerRadius), null, null, null, null, composerImpl, 0, 30);
            boolean isSelected = categoryInfo.isSelected;
            // Selected chips use Indigo at 0.22 alpha as the first colour, and all others use
            // Graphite.
            long jB = isSelected ? app.ui.theme.packed.SettingsColors.withAlpha(0.22F, AppColors.Indigo) : AppColors.Graphite;
            long azure = AppColors.Azure;
            // The second colour is Coral when the chip is selected and Amber otherwise. Azure and
            // Amber fill the next two slots, and zeros fill the rest.
            androidx.tv.material3.ClickableSurfaceColors surfaceColors = surfaceDefaults2.colors_oq7We08(jB, isSelected ? AppColors.Coral : AppColors.Amber, azure, AppColors.Amber, 0L, 0L, 0L, 0L, composerImpl, 3456, 240);
            ClickableSurfaceBorder surfaceBorder = surfaceDefaults2.border(null, AppBorders.focusBorder(app.ui.settings.ComposeCalls.roundedCorners(cornerRadius), AppGaps.TinyGap), null, null, null, composerImpl, 0, 29);
            // Focused chips grow to 1.06 times their size.
            androidx.tv.material3.ClickableSurfaceScale surfaceScale = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.06F);
            ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(270567002, true, new VodChipContent(categoryInfo), composerImpl, 54);
            // A null onLongClick is passed as is, and the click handler is the category's own
            // function, not a remembered wrapper.
            TvComponentsKt.TvClickableSurface(function0, modifierF, false, shapeShape, surfaceColors, surfaceBorder, surfaceScale, null, null, categoryInfo.onLongClick, content, composerImpl, 48, 6, 388);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
