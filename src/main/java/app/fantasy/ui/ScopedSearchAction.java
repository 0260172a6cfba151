/*
 * Defers a call to SelectionChipKt.onSearchExpanded with eight captured values: the enabled and
 * expanded flags, focus and keyboard handles, two MutableState holders, a coroutine scope and a
 * bring-into-view requester.
 */
package app.fantasy.ui;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ScopedSearchAction implements kotlin.jvm.functions.Function0 {
    /**
     * Both branches of invoke make the same call with the same arguments, so every variant value
     * behaves the same.
     */
    public final int variant;
    public final boolean enabled;
    public final boolean expanded;
    public final FocusRequester focusManager;
    public final SoftwareKeyboardController keyboardController;
    public final androidx.compose.runtime.MutableState focusedState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.relocation.BringIntoViewRequester requester;
    public final androidx.compose.runtime.MutableState pendingFocusState;

    /**
     * The variant comes last. The first MutableState argument lands in focusedState and the second
     * in pendingFocusState.
     */
    public ScopedSearchAction(boolean z, boolean z2, FocusRequester focusManager, SoftwareKeyboardController keyboardController, androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.foundation.relocation.BringIntoViewRequester requester, androidx.compose.runtime.MutableState mutableState2, int i) {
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

    /**
     * Returns Unit after the call. The flags are final and fixed at construction, so a new enabled
     * or expanded value needs a new instance.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SelectionChipKt.onSearchExpanded(this.enabled, this.expanded, this.focusManager, this.keyboardController, this.focusedState, this.scope, this.requester, this.pendingFocusState);
                return kotlin.Unit.INSTANCE;
            default:
                SelectionChipKt.onSearchExpanded(this.enabled, this.expanded, this.focusManager, this.keyboardController, this.focusedState, this.scope, this.requester, this.pendingFocusState);
                return kotlin.Unit.INSTANCE;
        }
    }
}
