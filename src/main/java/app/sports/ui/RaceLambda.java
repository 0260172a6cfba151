/*
 * Holds one F1Race and a $$changed mask and draws the race in one of three forms, chosen by
 * $r8$classId.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import com.bririro.domain.model.sports.F1Race;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RaceLambda implements Function2 {
    public final int $r8$classId;
    public final F1Race $race;
    public final int $$changed;

    /**
     * The ints are $$changed first and $r8$classId second.
     */
    public RaceLambda(F1Race f1Race, int i, int i2) {
        this.$r8$classId = i2;
        this.$race = f1Race;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 gives raceCard, 1 gives raceRow, and any other id gives raceBanner. Each gets
        // $$changed with bit 1 set, passed through updateChangedFlags.
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                F1ComponentsKt.raceCard(this.$race, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                F1ComponentsKt.raceRow(this.$race, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                F1ComponentsKt.raceBanner(this.$race, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
