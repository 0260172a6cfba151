/*
 * Renders one entry of a lazy list of ChannelFilter values as a filter chip. For the index the
 * list passes, it looks up the filter, resolves its label from labelRes, and marks the chip
 * selected when that filter is the same object as selected. It gives SearchFilterChip a remembered
 * click callback and a remembered semantics lambda. The flag handling and skip test match
 * SearchQueryItem, but here selection compares by identity rather than by case-insensitive text.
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

import app.common.CallbackLambda;
import app.widgets.FilterSemanticsLambda;

public final class SearchTypeItem implements Function4 {
    public final List types;
    public final ChannelFilter selected;
    public final Function1 onSelect;
    public final String query;

    public SearchTypeItem(List list, ChannelFilter channelFilter, Function1 function1, String str) {
        this.types = list;
        this.selected = channelFilter;
        this.onSelect = function1;
        this.query = str;
    }

    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i1) {
        int i2;
        // The scope's change state is checked only when its flag bits are clear: 4 means changed
        // and 2 means unchanged.
        if ((i1 & 6) == 0) {
            i2 = (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | i1;
        } else {
            i2 = i1;
        }
        // The index is checked the same way, with 32 for changed and 16 for unchanged.
        if ((i1 & 0x30) == 0) {
            i2 |= ((ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        // Starts true and is cleared below when this item's filter is not the selected one.
        boolean isSelected = true;
        // The body may be skipped only when the masked bits equal 146 (0x92).
        boolean changed = (i2 & 0x93) != 146;
        int i3 = i2 & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, i3)) {
            // The cast assumes types holds ChannelFilter values, and the index must be in range.
            ChannelFilter channelFilter = (ChannelFilter) this.types.get(i);
            composerImpl.startReplaceGroup(-1554048071);
            String label = StringResources_androidKt.stringResource(channelFilter.labelRes, composerImpl, 0);
            ChannelFilter selected = this.selected;
            // This is a reference comparison, so only the very object held in selected marks the
            // chip as selected.
            if (channelFilter != selected) {
                isSelected = false;
            }
            Function1 onSelect = this.onSelect;
            // Change tracking uses ordinal() instead of the object itself, and | keeps every
            // changed call running in order.
            boolean clickChanged = composerImpl.changed(onSelect) | composerImpl.changed(channelFilter.ordinal());
            Object rememberedClick = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The click callback wraps onSelect and this filter, and it is rebuilt when onSelect
            // or the filter's ordinal changes.
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = new CallbackLambda(onSelect, 8, channelFilter);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            // selected.ordinal() is called without a null check, so selected must be non-null
            // whenever an item composes.
            boolean filterChanged = composerImpl.changed(channelFilter.ordinal()) | composerImpl.changed(selected.ordinal());
            String query = this.query;
            boolean semanticsChanged = filterChanged | composerImpl.changed(query);
            Object rememberedSemantics = composerImpl.rememberedValue();
            if (semanticsChanged || rememberedSemantics == empty) {
                // Receives this item's filter, the selected filter and the query, and is rebuilt
                // when either ordinal or the query changes.
                rememberedSemantics = new FilterSemanticsLambda(channelFilter, selected, query, 1);
                composerImpl.updateRememberedValue(rememberedSemantics);
            }
            Function1 semantics = (Function1) rememberedSemantics;
            // The chip shows the resolved label rather than the filter object.
            SearchScreenKt.SearchFilterChip(label, isSelected, onClick, new AppendedSemanticsElement(false, semantics), composerImpl);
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
