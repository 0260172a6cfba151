/*
 * Keeps two flags, two callbacks and a $$changed mask so that a call taking a Composer draws an F1
 * watch button. The $r8$classId picks the refresh or the update variant.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairLambda implements Function2 {
    public final int $r8$classId;
    public final boolean $focus;
    public final boolean $compact;
    public final Function0 $onViewDrivers;
    public final Function0 $onViewFullRace;
    public final int $$changed;

    /**
     * Argument order differs from field order: $$changed, $r8$classId, the drivers callback, the
     * full-race callback, focus, then compact.
     */
    public PairLambda(int i, int i2, Function0 function0, Function0 function02, boolean z, boolean z2) {
        this.$r8$classId = i2;
        this.$focus = z;
        this.$compact = z2;
        this.$onViewDrivers = function0;
        this.$onViewFullRace = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 calls watchF1ButtonRefresh; any other id calls watchF1ButtonUpdate. Both get
        // $$changed with bit 1 set, passed through updateChangedFlags.
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                F1ComponentsKt.watchF1ButtonRefresh(this.$focus, this.$compact, this.$onViewDrivers, this.$onViewFullRace, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                F1ComponentsKt.watchF1ButtonUpdate(this.$focus, this.$compact, this.$onViewDrivers, this.$onViewFullRace, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
