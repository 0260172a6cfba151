package app.fantasy.ui;

import D0.B_2;
import Z0.d1_2;
import o1.y_2;
import j1.F_2;

/**
 * Clears the search field, reports the empty query, then reruns the expand handling with the
 * captured focus state.
 */
public final class ResetSearchAction implements k8.a_2 {
    public final k8.c_2 onQueryChange;
    public final k0.g0_2 queryState;
    public final boolean enabled;
    public final boolean expanded;
    public final B_2 focusManager;
    public final d1_2 keyboardController;
    public final k0.g0_2 focusedState;
    public final v8.x_2 scope;
    public final M.a_2 requester;
    public final k0.g0_2 pendingFocusState;

    public ResetSearchAction(k8.c_2 function1, k0.g0_2 mutableState, boolean z, boolean z2, B_2 focusManager, d1_2 keyboardController, k0.g0_2 mutableState2, v8.x_2 coroutineScope, M.a_2 requester, k0.g0_2 mutableState3) {
        this.onQueryChange = function1;
        this.queryState = mutableState;
        this.enabled = z;
        this.expanded = z2;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.focusedState = mutableState2;
        this.scope = coroutineScope;
        this.requester = requester;
        this.pendingFocusState = mutableState3;
    }

    @Override
    public final Object invoke() {
        V7.F_2 unit = V7.F_2.a;
        // Empty text with a collapsed selection at 0, so the cursor sits at the start.
        y_2 emptyValue = new y_2("", F_2.b(0, 0), 4);
        // Local state is cleared before the callback, so a listener sees both updated together.
        this.queryState.setValue(emptyValue);
        this.onQueryChange.invoke("");
        SelectionChipKt.onSearchExpanded(this.enabled, this.expanded, this.focusManager, this.keyboardController, this.focusedState, this.scope, this.requester, this.pendingFocusState);
        return unit;
    }
}
