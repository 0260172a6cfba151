package app.pin;

import D0.d_2;

import H.H0_2;
import H.N0_2;

import com.bririro.domain.model.Category;

import java.util.List;

import k0.a1;
import k0.m_2;

/**
 * Renders one category row of a lazy list by looking up categories at the given index; index must
 * stay within the categories list or get throws.
 */
public final class CategoryRowItem implements k8.g_2 {
    public final List categories;
    public final List selectedIds;
    public final k8.c_2 onSelect;
    public final k8.c_2 onDetail;

    public CategoryRowItem(List categories, List selectedIds, k8.c_2 onSelect, k8.c_2 onDetail) {
        this.categories = categories;
        this.selectedIds = selectedIds;
        this.onSelect = onSelect;
        this.onDetail = onDetail;
    }

    public final void invoke(J.f_2 item, int index, k0.n_2 composer, int changed) {
        int dirty;
        // Bit pairs in changed report whether item (bits 1-2) and index (bits 4-5) are known; when
        // unknown, the composer is asked, with 4 or 32 meaning changed and 2 or 16 meaning
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (((k0.s_2) composer).h(item) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((k0.s_2) composer).f(index) ? 32 : 16;
        }
        // 146 is 0x92, meaning both inputs unchanged and no forced run, so in that case the body
        // may be skipped and b0 records the skip.
        boolean enabled = (dirty & 0x93) != 146;
        int skipFlag = dirty & 1;
        k0.s_2 composerImpl = (k0.s_2) composer;
        if (composerImpl.Y(skipFlag, enabled)) {
            Category category = (Category) this.categories.get(index);
            composerImpl.j0(878771820);
            Long categoryId = category.getId();
            boolean contains = selectedIds.contains(categoryId);
            // The highlight flag is remembered once per slot and starts as false; it is never
            // rebuilt when inputs change, so focus state survives a selection change.
            Object checked = composerImpl.V();
            k0.e_2 empty = m_2.a;
            if (checked == empty) {
                checked = a1.d(Boolean.FALSE);
                composerImpl.u0(checked);
            }
            k0.g0_2 highlighted = (k0.g0_2) checked;
            boolean containsChanged = composerImpl.i(contains);
            k8.c_2 onSelect = this.onSelect;
            boolean changedAny = containsChanged | composerImpl.h(onSelect) | composerImpl.j(category);
            k8.c_2 onDetail = this.onDetail;
            boolean changedAll = changedAny | composerImpl.h(onDetail);
            Object rememberedAction = composerImpl.V();
            // The action is rebuilt only when contains, either callback or the category changes,
            // keeping one instance across recompositions otherwise.
            if (changedAll || rememberedAction == empty) {
                rememberedAction = new app.ui.movies.ChoiceCallbackAction(contains, onSelect, category, onDetail, 2);
                composerImpl.u0(rememberedAction);
            }
            k8.a_2 action = (k8.a_2) rememberedAction;
            y0.o_2 companion = y0.o_2.n;
            y0.r_2 modifier = H.b_2.r(N0_2.f(companion, 1.0F), 0.0F, 4, 1);
            W0.W_2 measurePolicy = H0_2.rowMeasurePolicy(H.l.f, y0.c_2.x, composerImpl, 54);
            long currentCompositeKeyHashCode = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
            // Folds the 64-bit key hash into an int by XOR of its halves, so e.g. 0x1_00000002
            // becomes 3.
            int hash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
            k0.u0_2 compositionContext = composerImpl.n();
            y0.r_2 materialized = y0.a_2.c(composerImpl, modifier);
            Y0.h_2.j.getClass();
            Y0.f_2 constructor = Y0.g_2.b;
            composerImpl.n0();
            // S is true while inserting new nodes, in which case the row node is created;
            // otherwise the existing node is reused.
            if (composerImpl.S) {
                composerImpl.m(constructor);
            } else {
                composerImpl.x0();
            }
            k0.t_2.m(composerImpl, measurePolicy, Y0.g_2.f);
            k0.t_2.m(composerImpl, compositionContext, Y0.g_2.e);
            k0.t_2.h(composerImpl, hash, Y0.g_2.g);
            k0.t_2.k(composerImpl, Y0.g_2.h);
            k0.t_2.m(composerImpl, materialized, Y0.g_2.d);
            String name = category.getName();
            j1.O_2 style = app.ui.compose2.I_2.a.getTypography(composerImpl, 0).k;
            long textColor = app.ui.theme.AppColors.Amber;
            // The check always passes because the weight is the literal 1.0.
            if (!(1.0F > 0.0)) {
                I.a_2.a("invalid weight; must be greater than zero");
            }
            app.ui.compose2.C0_2.Text__4IGK_g(name, new H.u0_2(1.0F, true), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 384, 0, 65528);
            // A highlighted row gets a Lilac border and a thicker 3 dp outline; otherwise the
            // colour is F0.t_2.f and the width is 0.
            long borderColor = ((Boolean) highlighted.getValue()).booleanValue() ? app.ui.theme.AppColors.Lilac : F0.t_2.f;
            O.e_2 shape = O.f_2.a;
            y0.r_2 border = z.y_2.d(companion, borderColor, shape);
            Object clickAction = composerImpl.V();
            if (clickAction == empty) {
                clickAction = new StateUpdateHandler(highlighted, 0);
                composerImpl.u0(clickAction);
            }
            g4.l.Button_TCVpFMg(action, app.compose.focus.MouseClickableKt.mouseClickable(z.y_2.g(d_2.u(border, (k8.c_2) clickAction), ((Boolean) highlighted.getValue()).booleanValue() ? (float) 3 : 0, ((Boolean) highlighted.getValue()).booleanValue() ? app.ui.theme.AppColors.Lilac : F0.t_2.f, shape), false, null, null, action, 7), null, false, null, null, null, g4.f_2.a.colors_oq7We08(((Boolean) highlighted.getValue()).booleanValue() ? app.ui.theme.AppColors.Lilac : contains ? F0.t_2.b(0.2F, app.ui.theme.AppColors.Rose) : F0.t_2.b(0.4F, app.ui.theme.AppColors.Shadow), ((Boolean) highlighted.getValue()).booleanValue() ? F0.t_2.b : textColor, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 0, 252), 0.0F, null, null, null, s0.f_2.rememberComposableLambda(1225617339, true, new ButtonTextComposable(contains), composerImpl, 54), composerImpl, 0, 384, 3964);
            // These two close calls pair with the row node and the j0 group opened above and must
            // stay in this order.
            composerImpl.s(true);
            composerImpl.s(false);
            return;
        }
        composerImpl.b0();
    }

    // Unboxes the generic arguments and forwards them to invoke.
    @Override
    public final Object j(Object value1, Object value2, Object value3, Object value4) {
        invoke((J.f_2) value1, ((Number) value2).intValue(), (k0.n_2) value3, ((Number) value4).intValue());
        return V7.F_2.a;
    }
}
