/*
 * Wraps a call to one of two composables so it can be stored and re-run as a composable lambda
 * that takes a composer and change flags. The constructor used fixes mode: the String constructor
 * sets 0 and leads to VpnSettingsKt.showVpnLoginDialog, and the game constructor sets 1 and leads
 * to GameStatsSheetUi.statsContent. Both modes share the same fields but store different types in
 * them, so each branch casts the fields to what its own constructor stored.
 */
package app.ui.settings;

import com.bririro.domain.model.sports.GameSummary;
import com.bririro.domain.model.sports.SportsGame;

import app.sports.redzone.GameStatsSheetUi;

public final class SportsGameContentLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final kotlin.jvm.functions.Function0 action;
    public final boolean isLoading;
    /**
     * Holds a Function2 in mode 0 and a Function0 in mode 1. Reading it with the other mode's cast
     * would throw.
     */
    public final kotlin.Function content;
    public final int changed;

    public SportsGameContentLambda(String primary, String secondary, boolean isLoading, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 action, int changed) {
        this.mode = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.isLoading = isLoading;
        this.content = content;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) composer;
                kotlin.jvm.functions.Function0 onAction = this.action;
                // Bit 1 is set on the stored flags before they pass through updateChangedFlags.
                // The stored changed value itself is kept, so each re-run starts from it.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VpnSettingsKt.showVpnLoginDialog((String) this.primary, (String) this.secondary, this.isLoading, (kotlin.jvm.functions.Function2) this.content, onAction, composerRef, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) composer;
                kotlin.jvm.functions.Function0 contentAction = (kotlin.jvm.functions.Function0) this.content;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from mode 0: action comes before isLoading, and
                // content comes last.
                GameStatsSheetUi.statsContent((SportsGame) this.primary, (GameSummary) this.secondary, this.action, this.isLoading, contentAction, composerRef, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public SportsGameContentLambda(SportsGame primary, GameSummary secondary, kotlin.jvm.functions.Function0 action, boolean isLoading, kotlin.jvm.functions.Function0 content, int changed) {
        this.mode = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.action = action;
        this.isLoading = isLoading;
        this.content = content;
        this.changed = changed;
    }
}
