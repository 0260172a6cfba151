/*
 * Bridges a lazy-list item call, made of an item scope, a composer and a changed-flags integer, to
 * one of four option-row composables in PlayerOverlays. The constructor captures an enabled flag,
 * click and long-click callbacks, and a mutable focus state. Every branch passes those four
 * values, then the scope, composer and flags, in that order; only the target composable depends on
 * kind.
 */
package app.ui.player;

public final class ChannelOverlayInvoker implements kotlin.jvm.functions.Function3 {
    /**
     * Chooses toggleOptionItem for 0, switchOptionItem for 1, checkOptionItem for 2 and
     * actionOptionItem for any other value.
     */
    public final int kind;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    /**
     * Stored by reference, so the same MutableState instance is handed to the row on every invoke.
     */
    public final androidx.compose.runtime.MutableState focusState;

    /**
     * Kind is the last constructor argument even though it is the first thing invoke checks.
     */
    public ChannelOverlayInvoker(boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, androidx.compose.runtime.MutableState focusState, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Every branch casts the scope to LazyItemScope, so a call from any other scope throws
        // ClassCastException. A null changed value throws when it is unboxed.
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                    androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composer;
                    int changedFlags = (Integer) changed;
                    kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
                    androidx.compose.runtime.MutableState focusState = this.focusState;
                    return PlayerOverlays.toggleOptionItem(this.enabled, onClick, onLongClick, focusState, itemScope, itemComposer, changedFlags);
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                    androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composer;
                    int changedFlags = (Integer) changed;
                    kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
                    androidx.compose.runtime.MutableState focusState = this.focusState;
                    return PlayerOverlays.switchOptionItem(this.enabled, onClick, onLongClick, focusState, itemScope, itemComposer, changedFlags);
                }
            case 2:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                    androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composer;
                    int changedFlags = (Integer) changed;
                    kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
                    androidx.compose.runtime.MutableState focusState = this.focusState;
                    return PlayerOverlays.checkOptionItem(this.enabled, onClick, onLongClick, focusState, itemScope, itemComposer, changedFlags);
                }
            // Kind 3 and every value outside 0 to 2 land here.
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                    androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composer;
                    int changedFlags = (Integer) changed;
                    kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
                    androidx.compose.runtime.MutableState focusState = this.focusState;
                    return PlayerOverlays.actionOptionItem(this.enabled, onClick, onLongClick, focusState, itemScope, itemComposer, changedFlags);
                }
        }
    }
}
