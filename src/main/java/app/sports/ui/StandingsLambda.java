/*
 * Holds one driver-related item as an Object plus a team id and $$changed, and draws one of four
 * driver composables. $r8$classId also fixes what type the item must be.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import com.bririro.domain.model.sports.F1DriverSeasonResult;
import com.bririro.domain.model.sports.F1DriverStanding;
import com.bririro.domain.model.sports.F1LiveEntry;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StandingsLambda implements Function2 {
    public final int $r8$classId;
    public final Object $item;
    public final long $teamId;
    public final int $$changed;

    /**
     * The first int is $$changed and the second is $r8$classId.
     */
    public StandingsLambda(Object obj, long j, int i, int i2) {
        this.$r8$classId = i2;
        this.$item = obj;
        this.$teamId = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 needs an F1DriverSeasonResult for recentResultRow, 1 a List for driverNewsBlock, 2
        // an F1LiveEntry for driverLiveBlock, and any other id an F1DriverStanding for
        // driverHeader. An item of the wrong type throws ClassCastException when called. Each call
        // gets $$changed with bit 1 set, passed through updateChangedFlags.
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                F1DriverComposablesKt.recentResultRow((F1DriverSeasonResult) this.$item, this.$teamId, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                F1DriverComposablesKt.driverNewsBlock((List) this.$item, this.$teamId, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                F1DriverComposablesKt.driverLiveBlock((F1LiveEntry) this.$item, this.$teamId, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                F1DriverComposablesKt.driverHeader((F1DriverStanding) this.$item, this.$teamId, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
