/*
 * Holds one F1Race and draws it through a three-argument call. The first argument is a layout
 * scope whose type depends on $r8$classId.
 */
package app.sports.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import com.bririro.domain.model.sports.F1Race;
import kotlin.jvm.functions.Function3;

public final class RaceTriLambda implements Function3 {
    public final int $r8$classId;
    public final F1Race $race;

    public RaceTriLambda(F1Race f1Race, int i) {
        this.$r8$classId = i;
        this.$race = f1Race;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Id 0 expects a LazyItemScope and calls raceItem; any other id expects a BoxScope and
        // calls raceSection. A wrong scope type or a non-Integer changed value throws
        // ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                LazyItemScope items = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return F1ComponentsKt.raceItem(this.$race, items, $composer, changed);
            default:
                androidx.compose.foundation.layout.BoxScope $this$ScrollableStack = (androidx.compose.foundation.layout.BoxScope) obj;
                Composer $composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                return F1ComponentsKt.raceSection(this.$race, $this$ScrollableStack, $composer2, changed2);
        }
    }
}
