/*
 * A Compose restart lambda that re-runs one of two action-button composables with two captured
 * Function0 callbacks. kind 0 targets VodScreenComponents.actionButtons and every other kind
 * targets ChannelComponents.actionButtons. In both branches the Integer argument is unboxed but
 * not used, and the mask passed on is built from the captured count.
 */
package app.ui.compose;

import app.browse.filter.ChannelComponents;

import androidx.compose.runtime.Composer;

public final class DelegateLambda2
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int count;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;

    /**
     * The order of the two trailing ints differs from the order of the fields: value0 becomes
     * count and value1 becomes kind.
     */
    public DelegateLambda2(kotlin.jvm.functions.Function0 function0,
                           kotlin.jvm.functions.Function0 function02,
                           int value0,
                           int value1) {
        this.kind = value1;
        this.onFirst = function0;
        this.onSecond = function02;
        this.count = value0;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        // Only kind 0 is singled out, so negative values and values above 1 also reach the
        // ChannelComponents branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                kotlin.jvm.functions.Function0 function0 = this.onFirst;
                kotlin.jvm.functions.Function0 function02 = this.onSecond;
                // count is the changed mask the creating caller captured, passed with the force
                // bit set.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                VodScreenComponents.actionButtons(function0, function02, composer, i);
                break;
            }
            default: {
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                kotlin.jvm.functions.Function0 function0 = this.onFirst;
                kotlin.jvm.functions.Function0 function02 = this.onSecond;
                // This is the same derivation as in kind 0: a captured count of 6 goes into
                // updateChangedFlags as 7.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                ChannelComponents.actionButtons(function0, function02, composer, i);
                break;
            }
        }
        // Both branches fall through to Unit because the composables they wrap return nothing to
        // the caller.
        return kotlin.Unit.INSTANCE;
    }
}
