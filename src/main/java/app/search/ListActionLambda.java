/*
 * Restarts one of two list row composables as a two-argument function whose first argument is the
 * Composer. It passes a captured list, three callbacks and a changed-flags value. Kind 0 calls
 * ListActionRowAlt, any other kind calls ListActionRow, and both return Unit.
 */
package app.search;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onThird;
    public final Function2 onSecond;
    public final Function1 onFirst;
    /**
     * Changed-flags bits captured for the restarted call. invoke sets bit 0 before handing them to
     * updateChangedFlags.
     */
    public final int index;

    /**
     * The int flags come before kind in the parameter list. The two Function1 arguments land in
     * onThird and onFirst, with the Function2 between them.
     */
    public ListActionLambda(List list, Function1 function1, Function2 function2, Function1 function12, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.onThird = function1;
        this.onSecond = function2;
        this.onFirst = function12;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind picks which row composable is restarted.
        switch (this.kind) {
            case 0:
                {
                    // The second argument is ignored. OR-ing 1 forces the lowest bit on, so an
                    // index of 6 becomes 7 before it reaches updateChangedFlags.
                    SearchScreenKt.ListActionRowAlt(this.items, this.onThird, this.onSecond, this.onFirst, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SearchScreenKt.ListActionRow(this.items, this.onThird, this.onSecond, this.onFirst, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
