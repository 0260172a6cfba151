/*
 * Renders one lazy-list entry: given the item scope, an index, a Composer and a changed word, it
 * looks up the item at that index and hands it to itemContent inside a replaceable group. When
 * Compose reports that nothing changed, it skips the group instead. The Object overload unboxes
 * its arguments and forwards them to the typed invoke.
 */
package app.fantasy.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IndexedItemRenderer implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final Function3 itemContent;

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, Composer composer, int changed) {
        // Compose change-tracking bits for the item scope and index parameters
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x30 describe the index; if the caller left them unset, the index is compared, and
        // 32 is set if it changed or 16 if it is the same.
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // The result is false only when dirty has the bits 2, 16 and 128 set and bit 1 clear,
        // since 2 + 16 + 128 = 146; in every other case the content runs.
        boolean parametersChanged = (dirty & 0x93) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (((parametersChanged) || (dirty & 1) != 0 || !composerImpl.getSkipping())) {
            Object item = this.items.get(index);
            // start and end must stay paired on this path so that the item's slots form one
            // replaceable group.
            composerImpl.startReplaceGroup(-2006271901);
            // itemContent gets a changed word of 0 and not the bits computed above.
            this.itemContent.invoke(item, composerImpl, 0);
            composerImpl.endReplaceGroup();
            return;
        }
        // On the skip path the item is not read from the list, and itemContent is not called.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        this.invoke((androidx.compose.foundation.lazy.LazyItemScope) scopeArg, ((Number) indexArg).intValue(), (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public IndexedItemRenderer(List items, Function3 itemContent) {
        this.items = items;
        this.itemContent = itemContent;
    }
}
