/*
 * Adapts a lazy-list item call of scope, index, composer and changed flags to one of two
 * PlayerOverlays item composables. Both receive the same list, selected id, dismiss callback,
 * focus requester, select callback and an extra callback. The constructor used fixes which one
 * runs: the one taking a Function0 callback sets kind 0 for variantListItem, and the one taking a
 * Function1 sets kind 1 for trackListItem.
 */
package app.ui.player;

import java.util.List;

public final class VariantListInvoker implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final List items;
    public final long selectedId;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * Typed as kotlin.Function so it can hold either callback shape; invoke casts it back to the
     * shape its constructor accepted.
     */
    public final kotlin.Function callback;

    public VariantListInvoker(List items, long selectedId, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.focus.FocusRequester focusRequester, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 callback) {
        kind = 0;
        this.items = items;
        this.selectedId = selectedId;
        this.onDismiss = onDismiss;
        this.focusRequester = focusRequester;
        this.onSelect = onSelect;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                    // The index is cast to Integer, not Number, so any other numeric type throws
                    // ClassCastException.
                    int itemIndex = (Integer) index;
                    androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composer;
                    int changedFlags = (Integer) changed;
                    kotlin.jvm.functions.Function1 onSelect = this.onSelect;
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                    // variantListItem takes the focus requester before onSelect, the reverse of
                    // trackListItem below.
                    return PlayerOverlays.variantListItem(this.items, selectedId, onDismiss, this.focusRequester, onSelect, callback, itemScope, itemIndex, itemComposer, changedFlags);
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                    int itemIndex = (Integer) index;
                    androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composer;
                    int changedFlags = (Integer) changed;
                    androidx.compose.ui.focus.FocusRequester focusRequester = this.focusRequester;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.callback;
                    return PlayerOverlays.trackListItem(this.items, selectedId, onDismiss, this.onSelect, focusRequester, callback, itemScope, itemIndex, itemComposer, changedFlags);
                }
        }
    }

    /**
     * This constructor puts onSelect before focusRequester, the reverse of the kind 0 constructor,
     * so the two overloads differ in parameter order as well as in callback type.
     */
    public VariantListInvoker(List items, long selectedId, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.focus.FocusRequester focusRequester, kotlin.jvm.functions.Function1 callback) {
        kind = 1;
        this.items = items;
        this.selectedId = selectedId;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.focusRequester = focusRequester;
        this.callback = callback;
    }
}
