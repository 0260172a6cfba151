package app.ui.player;

import app.playback.ItemType;
import app.playback.PlayerTrack;
import java.util.List;

/**
 * Renders one PlayerTrack row. Its click action is remembered and rebuilt only when one of its
 * inputs changes.
 */
public final class TypedItemsContent implements k8.g_2 {
    public final List items;
    public final ItemType filterType;
    public final k8.c_2 onSelectFirst;
    public final k8.c_2 onSelectSecond;
    public final k8.c_2 onSelectThird;
    public final k8.a_2 onSelectFourth;
    public final List selectedItems;
    public final D0.B_2 modifier;

    public TypedItemsContent(List items, ItemType filterType, k8.c_2 onSelectFirst, k8.c_2 onSelectSecond, k8.c_2 onSelectThird, k8.a_2 onSelectFourth, List selectedItems, D0.B_2 modifier) {
        this.items = items;
        this.filterType = filterType;
        this.onSelectFirst = onSelectFirst;
        this.onSelectSecond = onSelectSecond;
        this.onSelectThird = onSelectThird;
        this.onSelectFourth = onSelectFourth;
        this.selectedItems = selectedItems;
        this.modifier = modifier;
    }

    public final void invoke(J.f_2 lazyItemScope, int globalIndex, k0.n_2 composer, int changed) {
        // Collect which of the scope and index arguments changed to decide whether to recompose
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((k0.s_2) composer).h(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((k0.s_2) composer).f(globalIndex) ? 32 : 16;
        }
        if (!((k0.s_2) composer).Y(dirty & 1, (dirty & 147) != 146)) {
            ((k0.s_2) composer).b0();
            return;
        }
        PlayerTrack selectedItem = (PlayerTrack) this.items.get(globalIndex);
        k0.s_2 impl = (k0.s_2) composer;
        impl.j0(-384904926);
        String str = selectedItem.name;
        ItemType itemType = this.filterType;
        // The plain | operator, rather than ||, makes every composer call run on every pass. Each
        // call reads its own stored slot, so skipping one would misalign the later slots. A null
        // filterType is recorded as ordinal -1.
        boolean z =
            impl.f(itemType == null ? -1 : itemType.ordinal()) |
            impl.h(this.onSelectFirst) |
            impl.j(selectedItem) |
            impl.h(this.onSelectSecond) |
            impl.h(this.onSelectThird) |
            impl.h(this.onSelectFourth);
        Object rememberedValue = impl.V();
        // The rebuilt click action captures the current filter type, the track and all four
        // callbacks. A stale instance would act on old values.
        if (z || rememberedValue == k0.m_2.a) {
            rememberedValue = new CombinedSourceViewModel(itemType, this.onSelectFirst, selectedItem, this.onSelectSecond, this.onSelectThird, this.onSelectFourth);
            impl.u0(rememberedValue);
        }
        k8.a_2 function0 = (k8.a_2) rememberedValue;
        y0.r_2 modifier = y0.o_2.n;
        // Extra modifier applies only when the filter is not TEXT and this track equals the value
        // W7.o_2.z0 takes from selectedItems. So at most the tracks equal to that one value get
        // it.
        if (itemType != ItemType.TEXT && selectedItem.equals(W7.o_2.z0(this.selectedItems))) {
            modifier = D0.d_2.k(modifier, this.modifier);
        }
        ItemComposables.listItem(str, selectedItem.isSelected, function0, modifier, impl);
        impl.s(false);
    }

    @Override
    public final Object j(Object scope, Object index, Object composer, Object changed) {
        invoke((J.f_2) scope, ((Number) index).intValue(), (k0.n_2) composer, ((Number) changed).intValue());
        return V7.F_2.a;
    }
}
