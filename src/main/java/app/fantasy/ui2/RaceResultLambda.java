/*
 * Holds two objects, a long and flags. When invoked with a composer, it calls one of three row
 * composables chosen by kind, passing the long as the third argument. subject and other are cast
 * per kind: a String with a List, two Strings, or a race with its result, so kind must match what
 * the constructor was given.
 */
package app.fantasy.ui2;

import com.bririro.domain.model.sports.F1Race;
import com.bririro.domain.model.sports.F1RaceResult;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.sports.ui.F1DriverComposablesKt;
import kotlin.Unit;

public final class RaceResultLambda implements Function2 {
    public final int flags;
    public final int kind;
    public final Object other;
    public final Object subject;
    public final long time;

    public RaceResultLambda(Object object, Object object2, long l, int n, int n2) {
        this.kind = n2;
        this.subject = object;
        this.other = object2;
        this.time = l;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        Integer n2 = (Integer)object2;
        switch (n) {
            // Kind 0 expects subject to be a String and other a List for showYetToPlaySide.
            case 0: {
                n2.intValue();
                // flags | 1 sets the force bit before updateChangedFlags, so the side recomposes
                // rather than skips.
                FantasyTeamKt.showYetToPlaySide((String)this.subject, (List)this.other, this.time, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 1 expects two Strings, passed in the order subject then other.
            case 1: {
                n2.intValue();
                F1DriverComposablesKt.infoRow((String)this.subject, (String)this.other, this.time, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 takes this branch and expects a race and a race result.
            default: {
                n2.intValue();
                F1DriverComposablesKt.raceResultRow((F1Race)this.subject, (F1RaceResult)this.other, this.time, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
