/*
 * Forwards a list and a mutable state to one of two item-building composables chosen by kind, and
 * returns what that call returns. Kind 0 expects a lazy item scope as its first argument and calls
 * benchToggle. Every other kind expects a column scope and calls providerListItems. In both cases
 * the second argument is the composer and the third a boxed Integer of change flags.
 */
package app.fantasy.ui2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.settings.GuideFlowComposables;
import kotlin.jvm.functions.Function3;

public final class RosterFunction3 implements Function3 {
    public final List items;
    public final MutableState state;
    public final int kind;

    /**
     * kind is the last constructor argument, and any value other than 0 selects the provider list.
     */
    public RosterFunction3(List list, MutableState mutableState, int n) {
        this.kind = n;
        this.items = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope)object;
                Composer composer = (Composer)object2;
                int n2 = (Integer)object3;
                return FantasyTeamKt.benchToggle(this.items, this.state, lazyItemScope, composer, n2);
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope layoutScope = (androidx.compose.foundation.layout.ColumnScope)object;
                Composer composer = (Composer)object2;
                int n2 = (Integer)object3;
                return GuideFlowComposables.providerListItems(this.items, this.state, layoutScope, composer, n2);
            }
        }
    }
}
