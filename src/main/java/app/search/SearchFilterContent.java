/*
 * Composable body for one row of a lazy list. It picks the group of entries at the given index
 * from items and renders it with SearchScreenKt.SearchFilterList, passing the current favorites
 * and hidden sets and three callbacks. The callbacks are remembered in the composition so they
 * survive recompositions: the mapper is rebuilt when localProvider changes, the selection handler
 * when onSelect changes, and the state updater is created once and then kept. The four-argument
 * invoke unboxes its arguments and delegates to the typed one.
 */
package app.search;

import java.util.List;
import java.util.Set;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SearchFilterContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final State localProvider;
    public final Function1 onSelect;
    public final State favorites;
    public final State hidden;
    public final MutableState selectedId;
    public final MutableState expanded;
    public final MutableState visible;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState query;
    public final MutableState filter;

    public SearchFilterContent(List list, State state, Function1 function1, State state2, State state3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.items = list;
        this.localProvider = state;
        this.onSelect = function1;
        this.favorites = state2;
        this.hidden = state3;
        this.selectedId = mutableState;
        this.expanded = mutableState2;
        this.visible = mutableState3;
        this.loading = mutableState4;
        this.error = mutableState5;
        this.query = mutableState6;
        this.filter = mutableState7;
    }

    public final void invoke(LazyItemScope lazyItemScope, int iIntValue, Composer composer, int iIntValue2) {
        int i10;
        // Compose changed flags: when the caller left the scope's bits unset, 4 marks the scope as
        // changed and 2 as the same. The index uses 32 and 16 the same way in the next slot.
        if ((iIntValue2 & 6) == 0) {
            i10 = iIntValue2 | (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            i10 = iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i10 |= ((ComposerImpl) composer).changed(iIntValue) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal exactly 146 and the composer
        // reports that it may skip; otherwise the row is recomposed.
        boolean z6 = (i10 & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if ((z6 || !composerImpl.getSkipping())) {
            // The index must be within items, and each element is itself a List that is passed
            // whole to SearchFilterList.
            List list = (List) this.items.get(iIntValue);
            composerImpl.startReplaceGroup(129279688);
            Set set = (Set) this.favorites.getValue();
            Set set2 = (Set) this.hidden.getValue();
            State state = this.localProvider;
            boolean zI = composerImpl.changed(state);
            // Remembered values are read slot by slot in call order, so these three remember
            // blocks must keep the same order between compositions.
            Object rV = composerImpl.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (zI || rV == empty) {
                rV = new CategoryProtectionMapper(state, 2);
                composerImpl.updateRememberedValue(rV);
            }
            Function1 function12 = (Function1) rV;
            Function1 function1 = this.onSelect;
            boolean zI2 = composerImpl.changed(function1);
            Object rV2 = composerImpl.rememberedValue();
            if (zI2 || rV2 == empty) {
                rV2 = new SelectionHandler(function1, this.selectedId, this.expanded, 2);
                composerImpl.updateRememberedValue(rV2);
            }
            Function2 function2 = (Function2) rV2;
            Object objV = composerImpl.rememberedValue();
            // Created only on the first composition, so the updater keeps the states captured at
            // that time.
            if (objV == empty) {
                SelectionStateUpdater selectionStateUpdater = new SelectionStateUpdater(this.visible, this.loading, this.error, this.query, this.filter, 2);
                composerImpl.updateRememberedValue(selectionStateUpdater);
                objV = selectionStateUpdater;
            }
            SearchScreenKt.SearchFilterList(list, set, set2, function12, function2, (Function1) objV, composerImpl);
            // Closes the group opened with the key above, which keeps start and end calls paired.
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
