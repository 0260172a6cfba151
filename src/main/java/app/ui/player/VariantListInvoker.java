package app.ui.player;

import java.util.List;

/**
 * One class backs two list item renderers; the constructor chosen fixes kind, and kind decides how
 * callback is cast.
 */
public final class VariantListInvoker implements k8.g_2 {
    public final int kind;
    public final List items;
    public final long selectedId;
    public final k8.a_2 onDismiss;
    public final D0.B_2 focusRequester;
    public final k8.c_2 onSelect;
    /**
     * Typed loosely because it holds a no-argument callback for kind 0 and a one-argument callback
     * for kind 1.
     */
    public final V7.f_2 callback;

    /**
     * Sets kind 0, so callback must be the no-argument type that the kind 0 branch casts it to.
     */
    public VariantListInvoker(List items, long selectedId, k8.a_2 onDismiss, D0.B_2 focusRequester, k8.c_2 onSelect, k8.a_2 callback) {
        kind = 0;
        this.items = items;
        this.selectedId = selectedId;
        this.onDismiss = onDismiss;
        this.focusRequester = focusRequester;
        this.onSelect = onSelect;
        this.callback = callback;
    }

    @Override
    public final Object j(Object scope, Object index, Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    J.f_2 itemScope = (J.f_2) scope;
                    int itemIndex = (Integer) index;
                    k0.n_2 itemComposer = (k0.n_2) composer;
                    int changedFlags = (Integer) changed;
                    k8.c_2 onSelect = this.onSelect;
                    // This cast only holds because the kind 0 constructor accepted a no-argument
                    // callback.
                    k8.a_2 callback = (k8.a_2) this.callback;
                    return PlayerOverlays.variantListItem(this.items, selectedId, onDismiss, this.focusRequester, onSelect, callback, itemScope, itemIndex, itemComposer, changedFlags);
                }
            default:
                {
                    J.f_2 itemScope = (J.f_2) scope;
                    int itemIndex = (Integer) index;
                    k0.n_2 itemComposer = (k0.n_2) composer;
                    int changedFlags = (Integer) changed;
                    D0.B_2 focusRequester = this.focusRequester;
                    // This cast only holds because the kind 1 constructor accepted a one-argument
                    // callback.
                    k8.c_2 callback = (k8.c_2) this.callback;
                    return PlayerOverlays.trackListItem(this.items, selectedId, onDismiss, this.onSelect, focusRequester, callback, itemScope, itemIndex, itemComposer, changedFlags);
                }
        }
    }

    /**
     * Takes onSelect before focusRequester, the reverse of the other constructor, so the two
     * overloads differ by parameter type.
     */
    public VariantListInvoker(List items, long selectedId, k8.a_2 onDismiss, k8.c_2 onSelect, D0.B_2 focusRequester, k8.c_2 callback) {
        kind = 1;
        this.items = items;
        this.selectedId = selectedId;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.focusRequester = focusRequester;
        this.callback = callback;
    }
}
