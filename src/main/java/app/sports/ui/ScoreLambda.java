/*
 * Holds a boxed position change, which may be null, and a $$changed mask, and draws one of two
 * position-change composables chosen by $r8$classId.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScoreLambda implements Function2 {
    public final int $r8$classId;
    public final Integer $change;
    public final int $$changed;

    /**
     * The first int is $$changed and the second is $r8$classId.
     */
    public ScoreLambda(Integer num, int i, int i2) {
        this.$r8$classId = i2;
        this.$change = num;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 calls positionChangeUpdate; any other id calls positionChangeRefresh. $change is
        // passed as the boxed Integer, so a null reaches the callee unchanged.
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                F1ComponentsKt.positionChangeUpdate(this.$change, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                F1ComponentsKt.positionChangeRefresh(this.$change, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
