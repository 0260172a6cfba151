package app.ui.player;

import app.multiview.FocusKeyHandler;
import java.util.List;

/**
 * Renders one CategoryListState row of a lazy list for each index it is asked for. Only the first
 * row receives the extra modifier.
 */
public final class GroupItemsContent implements k8.g_2 {
    public final List items;
    public final k8.a_2 onItemClick;
    public final D0.B_2 modifier;
    public final D0.B_2 itemModifier;

    public GroupItemsContent(List items, k8.a_2 onItemClick, D0.B_2 modifier, D0.B_2 itemModifier) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.itemModifier = itemModifier;
    }

    public final void invoke(J.f_2 lazyItemScope, int globalIndex, k0.n_2 composer, int changed) {
        // Collect which of the scope and index arguments changed to decide whether to recompose
        int dirty;
        // Bits 1 and 2 (mask 6) describe the scope argument. When the caller gives no answer, the
        // composer is asked, and the result is 4 if it changed and 2 if not.
        if ((changed & 6) == 0) {
            dirty = (((k0.s_2) composer).h(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4 and 5 (mask 48) do the same for the index, with 32 for changed and 16 for
        // unchanged.
        if ((changed & 48) == 0) {
            dirty |= ((k0.s_2) composer).f(globalIndex) ? 32 : 16;
        }
        // When the composer declines this pass, it is told to skip, and the method returns before
        // any group is opened. That keeps j0 and s(false) paired.
        if (!((k0.s_2) composer).Y(dirty & 1, (dirty & 147) != 146)) {
            ((k0.s_2) composer).b0();
            return;
        }
        // An index outside the items list throws here, before anything is emitted.
        CategoryListState id = (CategoryListState) this.items.get(globalIndex);
        k0.s_2 impl = (k0.s_2) composer;
        impl.j0(-614530860);
        String str = id.label;
        y0.r_2 modifier = y0.o_2.n;
        // Only index 0 gets this.modifier chained on. Every other row starts from the plain
        // y0.o_2.n modifier.
        if (globalIndex == 0) {
            modifier = D0.d_2.k(modifier, this.modifier);
        }
        D0.B_2 itemModifier = this.itemModifier;
        boolean itemModifierChanged = impl.h(itemModifier);
        Object rememberedValue = impl.V();
        // The key handler is rebuilt only when itemModifier changes or the slot holds k0.m_2.a.
        // Otherwise the remembered instance is reused across recompositions.
        if (itemModifierChanged || rememberedValue == k0.m_2.a) {
            rememberedValue = new FocusKeyHandler(itemModifier, 1);
            impl.u0(rememberedValue);
        }
        y0.r_2 onKeyEvent = D0.d_2.i(modifier, (k8.c_2) rememberedValue);
        TextComposables.textItem(str, id.subtitle, this.onItemClick, onKeyEvent, impl);
        impl.s(false);
    }

    @Override
    public final Object j(Object scope, Object index, Object composer, Object changed) {
        invoke((J.f_2) scope, ((Number) index).intValue(), (k0.n_2) composer, ((Number) changed).intValue());
        return V7.F_2.a;
    }
}
