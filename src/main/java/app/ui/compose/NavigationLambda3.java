/*
 * A three-argument Compose content lambda that holds two Function0 callbacks and, depending on
 * kind, hands them to one of five composables, each called in a different receiver scope. invoke
 * casts its first argument to the scope that kind expects: BoxScope for 0, BoxWithConstraintsScope
 * for 1, LazyItemScope for 2 and 3, and RowScope for any other value. The composable's own return
 * value is returned unchanged.
 */
package app.ui.compose;

import app.browse.filter.ChannelComponents;
import app.ui.player.PlayerDialogs;
import app.ui.settings.ProviderSetupDialogs;

import androidx.compose.runtime.Composer;

public final class NavigationLambda3
        implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;

    /**
     * The two callbacks keep their order into every target, onFirst before onSecond.
     */
    public NavigationLambda3(kotlin.jvm.functions.Function0 function0,
                             kotlin.jvm.functions.Function0 function02,
                             int value) {
        this.kind = value;
        this.onFirst = function0;
        this.onSecond = function02;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        // If the scope handed in does not match the kind, the cast throws ClassCastException, so
        // the code that creates each instance has to pair kind with a content slot of the matching
        // scope.
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.BoxScope composeBoundScope = (androidx.compose.foundation.layout.BoxScope) obj0;
                Composer composer = (Composer) obj1;
                // No force bit is set: unlike the restart lambdas, the caller's changed mask is
                // unboxed and passed on as is.
                int i = ((Integer) obj2).intValue();
                return VodScreenComponents.actionButtonsColumn(this.onFirst, this.onSecond, composeBoundScope, composer, i);
            }
            case 1: {
                androidx.compose.foundation.layout.BoxWithConstraintsScope b_2 = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                return ChannelComponents.actionButtonsBox(this.onFirst, this.onSecond, b_2, composer, i);
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                return PlayerDialogs.buttonsItem(this.onFirst, this.onSecond, lazyItemScope, composer, i);
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                return PlayerDialogs.footerItem(this.onFirst, this.onSecond, lazyItemScope, composer, i);
            }
            // Any kind above 3 or below 0 lands here and must be invoked with a RowScope.
            default: {
                androidx.compose.foundation.layout.RowScope composeEventScope = (androidx.compose.foundation.layout.RowScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                return ProviderSetupDialogs.dialogButtonsRow(this.onFirst, this.onSecond, composeEventScope, composer, i);
            }
        }
    }
}
