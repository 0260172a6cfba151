/*
 * Renders one entry of a lazy list of query strings as a filter chip. The list calls it with the
 * item scope, the item index, the Composer and changed flags. It reads the query at that index and
 * builds a localized description from a string resource with the query as its argument. It marks
 * the chip selected when the query equals filter ignoring case, and hands SearchFilterChip a click
 * action and a semantics modifier. Both the click action and the semantics lambda are remembered
 * in the composition, and each is rebuilt only when one of its inputs reports a change.
 */
package app.search;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import app.components.QuerySemanticsLambda;

public final class SearchQueryItem implements Function4 {
    public final List queries;
    public final String filter;
    public final Function1 onSelect;
    public final String query;

    public SearchQueryItem(List list, String str, Function1 function1, String str2) {
        this.queries = list;
        this.filter = str;
        this.onSelect = function1;
        this.query = str2;
    }

    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i1) {
        int i2;
        // When bits 1–2 of the incoming flags are clear, the scope's change state is unknown, so
        // it is checked here: 4 means changed and 2 means unchanged.
        if ((i1 & 6) == 0) {
            i2 = (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | i1;
        } else {
            i2 = i1;
        }
        // The index gets the same treatment in bits 4–5: 32 means changed and 16 means unchanged.
        if ((i1 & 0x30) == 0) {
            i2 |= ((ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        // The mask 0x93 keeps bits 0, 1, 4 and 7. changed is false only when the result is exactly
        // 146 (0x92), and shouldExecute then decides whether to skip. For example, flags 0x92
        // leave 0x92, while flags 0x94 leave 0x90 and the body runs.
        boolean changed = (i2 & 0x93) != 146;
        int i3 = i2 & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, i3)) {
            // The index must be within queries, otherwise get throws IndexOutOfBoundsException.
            String item = (String) this.queries.get(i);
            composerImpl.startReplaceGroup(420796091);
            // The query text fills the format argument of the resource string, giving the chip's
            // spoken description.
            String description = StringResources_androidKt.stringResource(2131755013, new Object[]{item}, composerImpl, 0);
            String filter = this.filter;
            // A query counts as selected when it matches the filter, ignoring case.
            boolean isSelected = StringsKt.equals(item, filter, true);
            Function1 onSelect = this.onSelect;
            // The code uses | rather than || so that every changed call runs on each pass. Each
            // call reads and updates a stored value in order, so short-circuiting would shift the
            // later checks.
            boolean clickChanged = composerImpl.changed(onSelect) | composerImpl.changed(item);
            Object rememberedClick = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (clickChanged || rememberedClick == empty) {
                // The click action hands this item's query to onSelect, and it is rebuilt only
                // when onSelect or the item changes.
                rememberedClick = new StringActionLambda(onSelect, item, 0);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            boolean textChanged = composerImpl.changed(description) | composerImpl.changed(item) | composerImpl.changed(filter);
            String query = this.query;
            boolean semanticsChanged = textChanged | composerImpl.changed(query);
            Object rememberedSemantics = composerImpl.rememberedValue();
            // The semantics lambda depends on the description, item, filter and query, and it is
            // rebuilt when any of them changes.
            if (semanticsChanged || rememberedSemantics == empty) {
                QuerySemanticsLambda querySemantics = new QuerySemanticsLambda(description, item, filter, query, 2);
                composerImpl.updateRememberedValue(querySemantics);
                rememberedSemantics = querySemantics;
            }
            Function1 semantics = (Function1) rememberedSemantics;
            // AppendedSemanticsElement with false adds the semantics lambda without merging
            // descendants.
            SearchScreenKt.SearchFilterChip(item, isSelected, onClick, new AppendedSemanticsElement(false, semantics), composerImpl);
            composerImpl.endReplaceGroup();
            return;
        }
        // When execution is skipped, the group is passed over and the chip from the previous
        // composition stays as it was.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The boxed index and flags are read through Number, so any Number subtype is accepted.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
