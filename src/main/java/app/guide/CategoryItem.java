/*
 * Draws one category tile in a lazy row, choosing the category by the item index it is called
 * with. It compares that category with the selected id, the selected index and the first selected
 * category, builds a focus-change action, a click action, colors, a shape and borders, and passes
 * them with a content lambda to TvClickableSurface. Both actions live in the composer's remembered
 * slots and are rebuilt only when their inputs change, so the two remember reads must happen in
 * this order on every pass.
 */
package app.guide;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.compose.focus.TvComponentsKt;
import androidx.compose.ui.focus.FocusRequester;
import app.focus.ModifierOps;
import app.fantasy.ui.CategoryClickLambda;
import app.ui.compose2.SurfaceBorder;
import app.ui.compose2.SurfaceBorder2;
import app.ui.compose2.SurfaceColors;
import app.ui.compose2.SurfaceDefaults2;
import app.ui.compose2.SurfaceShape;
import app.ui.theme.packed.SettingsColors;
import app.ui.shape.ShapeDefaults;
import app.ui.theme.packed.AppGaps;
import app.ui.theme.ThemeBorders;
import app.ui.util.ColorAlphaUtils;
import com.bririro.domain.model.Category;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

/**
 * Captures the row's data and callbacks once; invoke then runs for each visible item with the lazy
 * scope, the index, the composer and a changed mask.
 */
public final class CategoryItem implements Function4 {
    public final List $categories;
    public final Function1 $onClick;
    public final Function1 $onFocus;
    public final FocusRequester $onSelectState;
    public final List $selectedCategories;
    public final long $selectedId;
    public final int $selectedIndex;

    public CategoryItem(List list, long j, int i, List list2, FocusRequester analytics, Function1 function1, Function1 function12) {
        this.$categories = list;
        this.$selectedId = j;
        this.$selectedIndex = i;
        this.$selectedCategories = list2;
        this.$onSelectState = analytics;
        this.$onClick = function1;
        this.$onFocus = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and the mask from Number and always returns Unit.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope LazyRow, int i, Composer composer, int i2) {
        int i3;
        // When the caller left the scope's bits (mask 6) blank, the composer is asked: 4 means
        // changed, 2 means the same. The index uses mask 48 in the same way, with 32 and 16.
        if ((i2 & 6) == 0) {
            i3 = i2 | (((ComposerImpl) composer).changed(LazyRow) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= ((ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        // Worked example: mask 128 with scope and index both unchanged gives 128|2|16 = 146, and
        // 146 & 147 == 146, so the body may skip. A changed index gives 128|32|2 = 162, and 162 &
        // 147 = 130, so the body must run.
        boolean paramsChanged = (i3 & 147) != 146;
        ComposerImpl composerImpl3 = (ComposerImpl) composer;
        // Bit 1 in the mask forces the body to run; otherwise it runs only when a parameter
        // changed or the composer is not skipping.
        if ((paramsChanged || (i3 & 1) != 0 || !composerImpl3.getSkipping())) {
            // The index must lie within $categories, or get throws.
            Category category = (Category) this.$categories.get(i);
            composerImpl3.startReplaceGroup(-631334615);
            long j = this.$selectedId;
            // Selection by id drives the colors and the content; isSelectedIndex is a separate
            // check that only the content lambda receives.
            boolean z = category.getId() == j;
            boolean isSelectedIndex = ChannelSourceComposable.isSelectedIndex(category, this.$selectedIndex);
            Category category2 = (Category) CollectionsKt.firstOrNull(this.$selectedCategories);
            Modifier companion = Modifier.Companion;
            // Only the tile whose id matches the first selected category gets the focus requester.
            // With an empty list, firstOrNull returns null and no tile gets it.
            if (category2 != null && category.getId() == category2.getId()) {
                companion = ModifierOps.withFocus(companion, this.$onSelectState);
            }
            // The focus-change action is rebuilt when the category instance, the selected id or
            // $onClick changes.
            boolean changed = composerImpl3.changedInstance(category) | composerImpl3.changed(j);
            Function1 function1 = this.$onClick;
            boolean changed2 = changed | composerImpl3.changed(function1);
            Object rememberedValue = composerImpl3.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The empty sentinel means nothing has been remembered in this slot yet, as on the
            // first pass.
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new CategorySelectAction(category, j, function1);
                composerImpl3.updateRememberedValue(rememberedValue);
            }
            Modifier onFocusChanged = ModifierOps.onFocusChanged(companion, (Function1) rememberedValue);
            // A selected tile gets PRIMARY at 0.15 alpha as its background; every other tile
            // leaves it unspecified.
            long withAlpha = z ? ColorAlphaUtils.withAlpha(0.15f, SettingsColors.PRIMARY) : ColorAlphaUtils.UNSPECIFIED;
            SurfaceColors surfaceColors = SurfaceDefaults2.INSTANCE.colors_oq7We08(withAlpha, z ? SettingsColors.PRIMARY : SettingsColors.ON_SURFACE, ColorAlphaUtils.withAlpha(0.82f, SettingsColors.ON_SURFACE_VARIANT), z ? SettingsColors.PRIMARY : SettingsColors.ON_SURFACE, 0L, 0L, 0L, 0L, composerImpl3, 384, 240);
            SurfaceBorder2 border = SurfaceDefaults2.getBorder(29, 1.0f);
            SurfaceShape shape = SurfaceDefaults2.INSTANCE.shape(ShapeDefaults.rounded(10), null, null, null, null, composerImpl3, 0, 30);
            SurfaceBorder surfaceBorder = SurfaceDefaults2.INSTANCE.border(null, ThemeBorders.createBorder(ShapeDefaults.rounded(10), AppGaps.TinyGap), null, null, null, composerImpl3, 0, 29);
            Function1 function12 = this.$onFocus;
            // The click action is keyed on $onFocus and the category, so a new callback replaces
            // the remembered lambda.
            boolean changed3 = composerImpl3.changed(function12) | composerImpl3.changedInstance(category);
            Object rememberedValue2 = composerImpl3.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new CategoryClickLambda(function12, 4, category);
                composerImpl3.updateRememberedValue(rememberedValue2);
            }
            // The content lambda receives the category plus both selection flags and is remembered
            // under its own key.
            TvComponentsKt.TvClickableSurface((Function0) rememberedValue2, onFocusChanged, false, shape, surfaceColors, surfaceBorder, border, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1121008269, true, new CategoryItemContent(category, z, isSelectedIndex), composerImpl3, 54), composerImpl3, 0, 6, 900);
            // Closes the group opened before the category checks; start and end must pair, and the
            // return keeps skipToGroupEnd from running after a full pass.
            composerImpl3.endReplaceGroup();
            return;
        }
        composerImpl3.skipToGroupEnd();
    }
}
