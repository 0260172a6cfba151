/*
 * Renders one lazy-list row by taking the list at the given index from items and passing it to
 * SearchScreenKt.SearchSectionList. Three callbacks, each built with variant 0, are kept in the
 * composition's remembered slots. The mapper is recreated when localProvider changes and the
 * selection handler when onSelect changes, while the state updater is made once and reused. The
 * generic four-argument invoke only unboxes its arguments and delegates to the typed one.
 */
package app.search;

import java.util.List;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SearchSectionContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final State localProvider;
    public final Function1 onSelect;
    public final MutableState selectedId;
    public final MutableState expanded;
    public final MutableState visible;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState query;
    public final MutableState filter;

    public SearchSectionContent(List list, State state, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.items = list;
        this.localProvider = state;
        this.onSelect = function1;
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
        // Unless the caller already set them, the scope's bits become 4 when it changed and 2 when
        // it did not, and the index's bits become 32 or 16 on the same rule.
        if ((iIntValue2 & 6) == 0) {
            i10 = (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | iIntValue2;
        } else {
            i10 = iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i10 |= ((ComposerImpl) composer).changed(iIntValue) ? 32 : 16;
        }
        // Skipping needs both a masked value of exactly 146 and a composer that allows skipping;
        // any other combination recomposes the row.
        boolean z6 = (i10 & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if ((z6 || !composerImpl.getSkipping())) {
            // The index must be in range for items, and the selected element is cast to List.
            List list = (List) this.items.get(iIntValue);
            composerImpl.startReplaceGroup(-1325051483);
            State state = this.localProvider;
            boolean zI = composerImpl.changed(state);
            // Slots are consumed by position, so reordering or conditionally skipping one of these
            // three remember steps would hand the later steps the wrong value.
            Object rV = composerImpl.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (zI || rV == empty) {
                rV = new CategoryProtectionMapper(state, 0);
                composerImpl.updateRememberedValue(rV);
            }
            Function1 function12 = (Function1) rV;
            Function1 function1 = this.onSelect;
            boolean zI2 = composerImpl.changed(function1);
            Object rV2 = composerImpl.rememberedValue();
            if (zI2 || rV2 == empty) {
                rV2 = new SelectionHandler(function1, this.selectedId, this.expanded, 0);
                composerImpl.updateRememberedValue(rV2);
            }
            Function2 function2 = (Function2) rV2;
            Object objV = composerImpl.rememberedValue();
            if (objV == empty) {
                SelectionStateUpdater selectionStateUpdater = new SelectionStateUpdater(this.visible, this.loading, this.error, this.query, this.filter, 0);
                composerImpl.updateRememberedValue(selectionStateUpdater);
                objV = selectionStateUpdater;
            }
            SearchScreenKt.SearchSectionList(list, function12, function2, (Function1) objV, composerImpl);
            // Closes the group opened with the key above; an unmatched start would leave the
            // composition's groups unbalanced.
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
