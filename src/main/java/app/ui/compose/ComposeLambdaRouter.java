/*
 * Routes a call made from a layout scope to one of five content composables picked by kind. Each
 * composable gets the stored target, the stored flag, the scope, the Composer and the changed
 * Integer. kind 0 expects a FlowRowScope, kinds 1 to 3 a BoxScope, and any other kind a
 * BoxWithConstraintsScope with target as a Function1.
 */
package app.ui.compose;

import app.ui.player.PlayerOverlays;

import com.bririro.domain.model.Category;
import com.bririro.domain.model.ExternalRatings;
import com.bririro.domain.model.sports.SportsGame;

import app.sports.ui.SportsComponentsKt;
import app.sports.ui.SportsFantasyTabKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/** Unified router for Function3 lambdas bridged directly to Compose scopes. */
public final class ComposeLambdaRouter implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ComposeLambdaRouter(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // target is cast per kind, so a target that does not match its kind's type fails only
        // here, with ClassCastException.
        return switch (kind) {
            case 0 -> ActionAdapter.renderRatings((ExternalRatings) target, flag, (androidx.compose.foundation.layout.FlowRowScope) p1, (Composer) p2, (Integer) p3);
            case 1 -> ProviderSetupResult.renderVodChip((VodActionChip) target, flag, (androidx.compose.foundation.layout.BoxScope) p1, (Composer) p2, (Integer) p3);
            case 2 -> PlayerOverlays.renderCategoryChip((Category) target, flag, (androidx.compose.foundation.layout.BoxScope) p1, (Composer) p2, (Integer) p3);
            case 3 -> SportsComponentsKt.gameCardContent((SportsGame) target, flag, (androidx.compose.foundation.layout.BoxScope) p1, (Composer) p2, (Integer) p3);
            default -> SportsFantasyTabKt.boxWithConstraintsContent((Function1) target, flag, (androidx.compose.foundation.layout.BoxWithConstraintsScope) p1, (Composer) p2, (Integer) p3);
        };
    }
}
