package app.fantasy.ui;

import D0.B_2;
import Z0.d1_2;

/**
 * Both variants call the same expand handler with identical arguments, so the variant value has no
 * effect on behaviour.
 */
public final class ScopedSearchAction implements k8.a_2 {
    public final int variant;
    public final boolean enabled;
    public final boolean expanded;
    public final B_2 focusManager;
    public final d1_2 keyboardController;
    public final k0.g0_2 focusedState;
    public final v8.x_2 scope;
    public final M.a_2 requester;
    public final k0.g0_2 pendingFocusState;

    public ScopedSearchAction(boolean z, boolean z2, B_2 focusManager, d1_2 keyboardController, k0.g0_2 mutableState, v8.x_2 coroutineScope, M.a_2 requester, k0.g0_2 mutableState2, int i) {
        this.variant = i;
        this.enabled = z;
        this.expanded = z2;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.focusedState = mutableState;
        this.scope = coroutineScope;
        this.requester = requester;
        this.pendingFocusState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Any future divergence between cases must keep both returning the unit value, as the
        // action's result is read as Unit.
        switch (this.variant) {
            case 0:
                SelectionChipKt.onSearchExpanded(this.enabled, this.expanded, this.focusManager, this.keyboardController, this.focusedState, this.scope, this.requester, this.pendingFocusState);
                return V7.F_2.a;
            default:
                SelectionChipKt.onSearchExpanded(this.enabled, this.expanded, this.focusManager, this.keyboardController, this.focusedState, this.scope, this.requester, this.pendingFocusState);
                return V7.F_2.a;
        }
    }
}
