/*
 * Holds a team detail state and two callbacks, and forwards a call taking a Composer and a changed
 * value to one of two TeamDetailUi functions chosen by $r8$classId.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerLambda implements Function2 {
    public final int $r8$classId;
    public final TeamDetailState $team;
    public final Function0 $onTeam;
    public final Function0 $onPlayer;

    public PlayerLambda(TeamDetailState teamDetailState, Function0 function0, Function0 function02, int i) {
        this.$r8$classId = i;
        this.$team = teamDetailState;
        this.$onTeam = function0;
        this.$onPlayer = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2 must be an Integer, not just any Number, or the cast throws.
        int changed = ((Integer) obj2).intValue();
        // Id 0 draws the header and any other id the content. The caller's changed value is passed
        // as given, and the callee's result is returned directly instead of Unit.
        switch (this.$r8$classId) {
            case 0:
                Function0 onTeam = this.$onTeam;
                Function0 onPlayer = this.$onPlayer;
                return TeamDetailUi.teamDetailHeader(this.$team, onTeam, onPlayer, composer, changed);
            default:
                return TeamDetailUi.teamDetailContent(this.$team, this.$onTeam, this.$onPlayer, composer, changed);
        }
    }
}
