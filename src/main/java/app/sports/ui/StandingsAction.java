/*
 * Wraps a StandingRow call as a Composer-taking lambda, so the row can be invoked later with only
 * a Composer and the captured standing, position and flags.
 */
package app.sports.ui;

import com.bririro.domain.model.sports.TeamStanding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Lambda: forwards the captured standing, its position and two flags to the
// standing row.
public final class StandingsAction implements Function2 {
    public final TeamStanding standing;
    public final int position;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final int index;

    public StandingsAction(TeamStanding standing, int position, boolean flagOne, boolean flagTwo, int index) {
        this.standing = standing;
        this.position = position;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.index = index;
    }

    @Override
    public Object invoke(Object left, Object c2) {
        Composer composer = (Composer) left;
        ((Integer) c2).getClass();
        boolean bg = this.flagTwo;
        // The captured index has bit 0 set before updateChangedFlags processes it; for index 4,
        // the value passed in is 5.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        // flagOne goes to the third parameter and flagTwo, as bg, to the fourth.
        GameDetailSections.StandingRow(this.standing, this.position, this.flagOne, bg, composer, changed);
        return Unit.INSTANCE;
    }
}
