/*
 * Holds a FeedSource and a team id so that a call taking a Composer draws one of two driver-season
 * composables. The $r8$classId set at construction picks which one, and the stored $$changed is
 * reused on every call.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedLambda implements Function2 {
    public final int $r8$classId;
    public final FeedSource $feed;
    public final long $teamId;
    public final int $$changed;

    /**
     * The int i is the $$changed value and i2 is the $r8$classId, in that order.
     */
    public FeedLambda(FeedSource feedSource, long j, int i, int i2) {
        this.$r8$classId = i2;
        this.$feed = feedSource;
        this.$teamId = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 calls showDriverSeasonBlock; every other id, including any unexpected one, calls
        // driverSeasonBlock. The unboxed obj2 is discarded, and the stored $$changed with bit 1
        // set is used instead.
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                F1DriverComposablesKt.showDriverSeasonBlock(this.$feed, this.$teamId, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                F1DriverComposablesKt.driverSeasonBlock(this.$feed, this.$teamId, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
