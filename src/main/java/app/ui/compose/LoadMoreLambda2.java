/*
 * A Compose restart lambda for three composables that share one signature of title, click callback
 * and modifier. kind 0 re-calls VodScreenComponents.LoadMoreCard, kind 1 calls
 * HomeScreenKt.showExitDialogButton and any other kind calls TeamDetailUi.teamButton. Each branch
 * passes the Composer, then flags with bit 0 set and normalized, then changedFlags exactly as
 * captured.
 */
package app.ui.compose;

import app.home.flow.HomeScreenKt;

import app.sports.ui.TeamDetailUi;

import androidx.compose.runtime.Composer;

public final class LoadMoreLambda2
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * In every branch this is forwarded as the last int without the force bit and without
     * normalization.
     */
    public final int changedFlags;
    public final int flags;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String title;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The three trailing ints map to flags, changedFlags and kind in that order, so arguments of
     * 5, 0 and 1 give flags 5, changedFlags 0 and kind 1.
     */
    public LoadMoreLambda2(
            String string,
            kotlin.jvm.functions.Function0 function0,
            androidx.compose.ui.Modifier modifier,
            int value0,
            int value1,
            int value2) {
        this.kind = value2;
        this.title = string;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = value0;
        this.changedFlags = value1;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object0;
                ((Integer) object1).intValue();
                // Every kind sets the force bit on flags and normalizes them before forwarding.
                int n2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VodScreenComponents.LoadMoreCard(this.title, this.onClick, this.modifier, composer, n2, this.changedFlags);
            }
            return kotlin.Unit.INSTANCE;
            case 1: {
                Composer composer = (Composer) object0;
                ((Integer) object1).intValue();
                int n3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int n4 = this.changedFlags;
                HomeScreenKt.showExitDialogButton(this.title, this.onClick, this.modifier, composer, n3, n4);
            }
            return kotlin.Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, drops out of the switch and reaches
            // the teamButton call below.
            default:
                break;
        }
        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();
        // A captured flags of 4 goes into updateChangedFlags as 5, just as it does in the two
        // branches above.
        int n5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int n6 = this.changedFlags;
        TeamDetailUi.teamButton(this.title, this.onClick, this.modifier, composer, n5, n6);
        return kotlin.Unit.INSTANCE;
    }
}
