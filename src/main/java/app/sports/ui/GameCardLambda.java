/*
 * Carries a game, its summary, a top-only flag and the $$changed and $$default bitmasks so that a
 * call taking a Composer draws the tracked score bar. The $r8$classId chooses between the rerender
 * and the render entry point of SportsOverlays.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import com.bririro.domain.model.sports.GameSummary;
import com.bririro.domain.model.sports.SportsGame;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GameCardLambda implements Function2 {
    public final int $r8$classId;
    public final SportsGame $game;
    public final GameSummary $summary;
    public final boolean $topOnly;
    public final int $$changed;
    public final int $$default;

    /**
     * The last three ints are, in order, $$changed, $$default and $r8$classId.
     */
    public GameCardLambda(SportsGame sportsGame, GameSummary gameSummary, boolean z, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.$game = sportsGame;
        this.$summary = gameSummary;
        this.$topOnly = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 goes to rerenderTrackedScoreBar; any other id goes to renderTrackedScoreBar. Both
        // receive $$default unchanged, while $$changed has bit 1 set and passes through
        // updateChangedFlags.
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                SportsOverlays.rerenderTrackedScoreBar(this.$game, this.$summary, this.$topOnly, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                SportsOverlays.renderTrackedScoreBar(this.$game, this.$summary, this.$topOnly, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
