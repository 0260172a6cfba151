package app.ui.compose;

import app.fantasy.ui.ClickCallback;

import java.util.List;

import k0.n_2;

import app.ui.compose2.p_2;

import app.ui.theme.AppBorders;
import app.ui.theme.AppColors;
import app.ui.theme.AppGaps;

import app.compose.focus.TvComponentsKt;

/**
 * Draws one VodCategoryOption per lazy-list index. Each item becomes a clickable surface that also
 * calls onDismiss.
 */
public final class CardListItemRenderer implements k8.g_2 {
    public final List $items;
    public final k8.a_2 $onDismiss;

    public CardListItemRenderer(List list, k8.a_2 function0) {
        this.$items = list;
        this.$onDismiss = function0;
    }

    public final void invoke(J.f_2 lazyItemScope, int i, n_2 composer, int i2) {
        int i3;
        // If the caller has not already decided whether the scope changed, it is checked here and
        // recorded as 4 for changed or 2 for unchanged. The index is recorded the same way in the
        // 48 bits, as 32 or 16.
        if ((i2 & 6) == 0) {
            i3 = i2 | (((k0.s_2) composer).h(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= ((k0.s_2) composer).f(i) ? 32 : 16;
        }
        k0.s_2 composerImpl = (k0.s_2) composer;
        // Skips the item when the scope and index are unchanged, meaning the masked bits equal
        // 146, and skip() is then called in the else branch.
        if (composerImpl.Y(i3 & 1, (i3 & 147) != 146)) {
            VodCategoryOption vodCategoryOption = (VodCategoryOption) this.$items.get(i);
            composerImpl.j0(1158480157);
            k8.a_2 function0LongClick = vodCategoryOption.onLongClick;
            k0.e_2 empty = k0.m_2.a;
            k8.a_2 onDismiss = this.$onDismiss;
            k8.a_2 function0;
            // A null onLongClick gives an empty group and no long-click handler. Both branches
            // open a group with their own key, so switching between them stays consistent.
            if (function0LongClick == null) {
                composerImpl.j0(1158655739);
                composerImpl.s(false);
                function0 = null;
            } else {
                composerImpl.j0(1158655740);
                boolean changed = composerImpl.h(function0LongClick) | composerImpl.h(onDismiss);
                Object objV = composerImpl.V();
                // The callback is rebuilt only when its inputs change or the slot holds the empty
                // sentinel. Otherwise the stored instance is reused.
                if (changed || objV == empty) {
                    objV = new ClickCallback(function0LongClick, 1, onDismiss);
                    composerImpl.u0(objV);
                }
                function0 = (k8.a_2) objV;
                composerImpl.s(false);
            }
            g4.r_2 surfaceDefaults2 = g4.r_2.a;
            float cornerRadius = 14;
            g4.u_2 shapeShape = surfaceDefaults2.shape(O.f_2.b(cornerRadius), null, null, null, null, composerImpl, 0, 30);
            g4.q_2 surfaceColors = surfaceDefaults2.colors_oq7We08(AppColors.Graphite, 0L, AppColors.Azure, 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250);
            p_2 surfaceBorder = surfaceDefaults2.border(null, AppBorders.focusBorder(O.f_2.b(cornerRadius), AppGaps.TinyGap), null, null, null, composerImpl, 0, 29);
            // 1.0F means the surface does not enlarge on focus, unlike the 1.06F used for category
            // chips.
            g4.t_2 surfaceScale = g4.r_2.b(29, 1.0F);
            boolean clickChanged = composerImpl.h(vodCategoryOption) | composerImpl.h(onDismiss);
            Object objV2 = composerImpl.V();
            if (clickChanged || objV2 == empty) {
                objV2 = new ClickCallback(vodCategoryOption, 2, onDismiss);
                composerImpl.u0(objV2);
            }
            TvComponentsKt.TvClickableSurface((k8.a_2) objV2, null, false, shapeShape, surfaceColors, surfaceBorder, surfaceScale, null, null, function0, s0.f_2.rememberComposableLambda(1208112682, true, new VodCategoryOptionContent(vodCategoryOption), composerImpl, 54), composerImpl, 0, 6, 390);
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
