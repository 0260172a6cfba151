package app.ui.compose;

import app.ui.player.PlayerOverlays;

import com.bririro.domain.model.Category;
import com.bririro.domain.model.ExternalRatings;
import com.bririro.domain.model.sports.SportsGame;

import app.sports.ui.SportsComponentsKt;
import app.sports.ui.SportsFantasyTabKt;

import k0.n_2;

import k8.c_2;

/** Unified router for f_2 lambdas bridged directly to Compose scopes. */
public final class ComposeLambdaRouter implements k8.f_2 {
    /**
     * kind picks which renderer invoke calls. Any value other than 0 to 3 falls through to the
     * fantasy-tab content, so target must be the type that branch casts it to.
     */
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
        // p1 is the layout scope, p2 the composer and p3 the changed flags. target and flag are
        // passed through unchanged to every renderer.
        return switch (kind) {
            case 0 -> ActionAdapter.renderRatings((ExternalRatings) target, flag, (H.f0) p1, (n_2) p2, (Integer) p3);
            case 1 -> ProviderSetupResult.renderVodChip((VodActionChip) target, flag, (H.x_2) p1, (n_2) p2, (Integer) p3);
            case 2 -> PlayerOverlays.renderCategoryChip((Category) target, flag, (H.x_2) p1, (n_2) p2, (Integer) p3);
            case 3 -> SportsComponentsKt.gameCardContent((SportsGame) target, flag, (H.x_2) p1, (n_2) p2, (Integer) p3);
            default -> SportsFantasyTabKt.boxWithConstraintsContent((c_2) target, flag, (H.B_2) p1, (n_2) p2, (Integer) p3);
        };
    }
}
