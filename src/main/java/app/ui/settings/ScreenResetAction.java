/*
 * No-argument callback whose path is fixed at construction by resetAll. Both paths end by passing
 * the captured scope and listState to GuideFlowComposables.scrollTo.
 */
package app.ui.settings;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.sync.ProviderSyncRequest;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

// Either ends focus, releases the handle and scrolls twice (immediately and after 180 ms),
// or sets both states and scrolls once.
public final class ScreenResetAction implements Function0 {

    /**
     * false selects the focus-and-keyboard path and true the state-setting path; the two
     * MutableStates are touched only when this is true.
     */
    public final boolean resetAll;
    public final FocusRequester controller;
    public final SoftwareKeyboardController player;
    public final CoroutineScope scope;
    public final ProviderSyncRequest listState;
    public final MutableState overlayVisible;
    public final MutableState readyFlag;

    public ScreenResetAction(boolean z, FocusRequester analytics, SoftwareKeyboardController providerRepositoryRef, CoroutineScope coroutineScope, ProviderSyncRequest providerSyncRequest, MutableState mutableState, MutableState mutableState2) {
        this.resetAll = z;
        this.controller = analytics;
        this.player = providerRepositoryRef;
        this.scope = coroutineScope;
        this.listState = providerSyncRequest;
        this.overlayVisible = mutableState;
        this.readyFlag = mutableState2;
    }
    @Override public final Object invoke() {
        if (!this.resetAll) {
            // Focus is requested before the keyboard is hidden and before either scroll call.
            app.compose.focus.FocusRequests.requestFocus(this.controller);
            SoftwareKeyboardController providerRepositoryRef = this.player;
            // A null controller just skips hiding; a non-null one must be a
            // DelegatingSoftwareKeyboardController, or the cast throws ClassCastException.
            if (providerRepositoryRef != null) {
                DelegatingSoftwareKeyboardController providerRepositoryHandle = (DelegatingSoftwareKeyboardController) providerRepositoryRef;
                providerRepositoryHandle.hide();
            }
            GuideFlowComposables.scrollTo(this.scope, this.listState, 0L);
            GuideFlowComposables.scrollTo(this.scope, this.listState, 180L);
            return Unit.INSTANCE;
        }
        // Both flags are set before the scroll call, and nothing in this class ever sets them back
        // to false.
        this.overlayVisible.setValue(true);
        this.readyFlag.setValue(true);
        GuideFlowComposables.scrollTo(this.scope, this.listState, 0L);
        return Unit.INSTANCE;
    }
}
