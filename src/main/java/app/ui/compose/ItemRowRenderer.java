package app.ui.compose;

import app.ui.theme.AppBorders;
import app.ui.theme.AppColors;
import app.ui.theme.AppGaps;

import app.compose.focus.TvComponentsKt;

import app.ui.compose2.p_2;

import k0.n_2;

import s0.c_2;

import java.util.List;

/**
 * Draws one CategoryInfo per lazy-list index as a chip. A selected chip gets an indigo tint at
 * 0.22 alpha and a coral second color instead of amber.
 */
public final class ItemRowRenderer implements k8.g_2 {
    public final List $categories;

    public ItemRowRenderer(List list) {
        this.$categories = list;
    }

    public final void invoke(J.f_2 lazyItemScope, int i, n_2 composer, int i2) {
        int i3;
        // The changed flags for the scope and index are computed the same way as in
        // CardListItemRenderer. The masked value 146 means nothing changed and the item is
        // skipped.
        if ((i2 & 6) == 0) {
            i3 = i2 | (((k0.s_2) composer).h(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= ((k0.s_2) composer).f(i) ? 32 : 16;
        }
        k0.s_2 composerImpl = (k0.s_2) composer;
        if (composerImpl.Y(i3 & 1, (i3 & 147) != 146)) {
            CategoryInfo categoryInfo = (CategoryInfo) this.$categories.get(i);
            composerImpl.j0(-856255662);
            k8.a_2 function0 = categoryInfo.onClick;
            // Fills the full available width, unlike the option cards, which use the default
            // modifier.
            y0.r_2 modifierF = H.N0_2.f(y0.o_2.n, 1.0F);
            g4.r_2 surfaceDefaults2 = g4.r_2.a;
            float cornerRadius = 14;
            g4.u_2 shapeShape = surfaceDefaults2.shape(O.f_2.b(cornerRadius), null, null, null, null, composerImpl, 0, 30);
            boolean isSelected = categoryInfo.isSelected;
            long jB = isSelected ? F0.t_2.b(0.22F, AppColors.Indigo) : AppColors.Graphite;
            long azure = AppColors.Azure;
            g4.q_2 surfaceColors = surfaceDefaults2.colors_oq7We08(jB, isSelected ? AppColors.Coral : AppColors.Amber, azure, AppColors.Amber, 0L, 0L, 0L, 0L, composerImpl, 3456, 240);
            p_2 surfaceBorder = surfaceDefaults2.border(null, AppBorders.focusBorder(O.f_2.b(cornerRadius), AppGaps.TinyGap), null, null, null, composerImpl, 0, 29);
            // Focused chips grow to 106% of their size.
            g4.t_2 surfaceScale = g4.r_2.b(29, 1.06F);
            c_2 content = s0.f_2.rememberComposableLambda(270567002, true, new VodChipContent(categoryInfo), composerImpl, 54);
            TvComponentsKt.TvClickableSurface(function0, modifierF, false, shapeShape, surfaceColors, surfaceBorder, surfaceScale, null, null, categoryInfo.onLongClick, content, composerImpl, 48, 6, 388);
            composerImpl.s(false);
        } else {
            composerImpl.b0();
        }
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((J.f_2) obj, ((Number) obj2).intValue(), (n_2) obj3, ((Number) obj4).intValue());
        return V7.F_2.a;
    }
}
