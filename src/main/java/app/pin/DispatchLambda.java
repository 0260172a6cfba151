/*
 * Routes a captured composable content block into one of seven box-with-constraints layouts,
 * chosen by branch. invoke casts the scope, Composer and changed integer once, before the switch.
 * A wrong argument type therefore throws whatever the branch, and the selected target then
 * receives the same four values.
 */
package app.pin;

import androidx.compose.runtime.Composer;

import app.ui.settings.GuideComposables;

import kotlin.jvm.functions.Function3;

/**
 * Passes one captured androidx.compose.runtime.internal.ComposableLambda content into one of seven box-scope composables. The scope must be an
 * androidx.compose.foundation.layout.BoxWithConstraintsScope for every branch.
 */
public final class DispatchLambda implements Function3 {
    /**
     * Values 0 to 5 select the six named layouts. Every other value, including negatives, selects
     * guideScreen.
     */
    public final int branch;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public DispatchLambda(androidx.compose.runtime.internal.ComposableLambda content, int branch) {
        this.branch = branch;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int branch = this.branch;
        androidx.compose.foundation.layout.BoxWithConstraintsScope boxScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) scope;
        Composer composer2 = (Composer) composer;
        // Unboxing happens here, so a null or non-Integer changed argument fails before any branch
        // is taken.
        int changedFlags = ((Integer) changed).intValue();
        switch (branch) {
            case 0:
                return PinStateUtils.pinContent(this.content, boxScope, composer2, changedFlags);
            case 1:
                return GroupDialogKt.boxWithConstraintsContent(this.content, boxScope, composer2, changedFlags);
            case 2:
                return LoginUiState.loginContent(this.content, boxScope, composer2, changedFlags);
            case 3:
                return PinDialogKt.boxWithConstraintsContent(this.content, boxScope, composer2, changedFlags);
            case 4:
                return EpgSyncRepository.epgSyncContent(this.content, boxScope, composer2, changedFlags);
            case 5:
                return RenameGroupDialogKt.renderConstraints(this.content, boxScope, composer2, changedFlags);
            // Catches 6 and every unlisted value, so an out-of-range branch renders the guide
            // screen instead of failing.
            default:
                return GuideComposables.guideScreen(this.content, boxScope, composer2, changedFlags);
        }
    }
}
