/*
 * Recomposition entry that re-invokes one of three composables with its stored argument and flags,
 * chosen by caseIndex: 0 shows a label, 1 shows the VPN settings pane, and any other value shows a
 * line score row.
 */
package app.ui.settings;

import com.bririro.app.vpn.VpnViewModel;
import com.bririro.domain.model.sports.SummaryTeam;

import app.sports.redzone.GameStatsSheetUi;

public final class ComposableContentLambda implements kotlin.jvm.functions.Function2 {
    public final int $changed;
    public final Object $content$inlined;
    public final int $flags;
    public final int caseIndex;

    public ComposableContentLambda(Object object, int n, int n2, int n3) {
        this.caseIndex = n3;
        this.$content$inlined = object;
        this.$flags = n;
        this.$changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.caseIndex;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
        switch (n) {
            default: {
                int n2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // $flags is passed unchanged here and $changed with the force bit, as in case 1.
                GameStatsSheetUi.showLineScoreRow((SummaryTeam)this.$content$inlined, this.$flags, composer, n2);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Here $flags, not $changed, receives the forced bit and is passed third, while
                // $changed is passed last, so the two constructor ints fill different roles per
                // case.
                int n3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                VpnSettingsKt.VpnSettingsPane((VpnViewModel)this.$content$inlined, composer, n3, this.$changed);
                return kotlin.Unit.INSTANCE;
            }
            case 0: 
        }
        // OR-ing in 1 before updateChangedFlags makes the callee recompose rather than skip.
        int n4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        GuideFlowComposables.showLabel((String)this.$content$inlined, this.$flags, composer, n4);
        return kotlin.Unit.INSTANCE;
    }
}
