/*
 * Adapts a click callback into a three-argument composable lambda: invoke casts its arguments to a
 * scope, a Composer and a boxed Integer, then passes them with onClick to one of two
 * GameStatsSheetUi functions chosen by kind, returning whatever that function returns.
 */
package app.sports.redzone;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ActionContent implements Function3 {
    public final int kind;
    /**
     * Passed unchanged to whichever GameStatsSheetUi function the kind selects.
     */
    public final Function0 onClick;

    public ActionContent(int i, Function0 function0) {
        this.kind = i;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 expects a ColumnScope and draws the reveal section; any other kind expects a
        // LazyItemScope and draws the live item.
        switch (this.kind) {
            case 0:
                ColumnScope composeScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument must be an Integer; a Long or other Number would make this
                // cast throw.
                int iIntValue = ((Integer) obj3).intValue();
                return GameStatsSheetUi.liveRevealSection(this.onClick, composeScope, composer, iIntValue);
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.liveItem(this.onClick, lazyItemScope, composer2, iIntValue2);
        }
    }
}
