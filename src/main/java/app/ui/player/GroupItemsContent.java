/*
 * Renders one row of a lazy list by taking the CategoryListState at the given index from items and
 * showing its label and subtitle through TextComposables.textItem with the shared onItemClick.
 * Flags from the caller and the composer decide first whether the row may be skipped. Otherwise
 * row 0 gets a focus requester, and every row gets a remembered FocusKeyHandler, built from
 * itemModifier, as its focus properties.
 */
package app.ui.player;

import app.multiview.FocusKeyHandler;
import java.util.List;

public final class GroupItemsContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final kotlin.jvm.functions.Function0 onItemClick;
    public final androidx.compose.ui.focus.FocusRequester modifier;
    public final androidx.compose.ui.focus.FocusRequester itemModifier;

    public GroupItemsContent(List items, kotlin.jvm.functions.Function0 onItemClick, androidx.compose.ui.focus.FocusRequester modifier, androidx.compose.ui.focus.FocusRequester itemModifier) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.itemModifier = itemModifier;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int globalIndex, androidx.compose.runtime.Composer composer, int changed) {
        // Collect which of the scope and index arguments changed to decide whether to recompose
        int dirty;
        // Mask 6 covers the scope's flag bits; if the caller left them at 0, the composer is asked
        // and 4 (differs) or 2 (same) is merged in.
        if ((changed & 6) == 0) {
            dirty = (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(globalIndex) ? 32 : 16;
        }
        // Example: changed 0 with scope and index unchanged gives dirty 2 | 16 = 18, and 18 & 147
        // is 18, not 146, so the row still composes; skipping needs bits 128, 16 and 2 set, bit 0
        // clear, and a skipping composer.
        if (!((dirty & 147) != 146 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping())) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        // Throws if globalIndex is outside items or the element is not a CategoryListState.
        CategoryListState id = (CategoryListState) this.items.get(globalIndex);
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startReplaceGroup(-614530860);
        String str = id.label;
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        // Only index 0 gets this.modifier chained on. Every other row starts from the plain
        // androidx.compose.ui.Modifier.Companion modifier.
        if (globalIndex == 0) {
            modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, this.modifier);
        }
        androidx.compose.ui.focus.FocusRequester itemModifier = this.itemModifier;
        boolean itemModifierChanged = impl.changed(itemModifier);
        Object rememberedValue = impl.rememberedValue();
        // The key handler is rebuilt only when itemModifier changes or the slot holds androidx.compose.runtime.Composer.Companion.getEmpty().
        // Otherwise the remembered instance is reused across recompositions.
        if (itemModifierChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = new FocusKeyHandler(itemModifier, 1);
            impl.updateRememberedValue(rememberedValue);
        }
        // The remembered value is cast to Function1 and used as the focusProperties block.
        androidx.compose.ui.Modifier onKeyEvent = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(modifier, (kotlin.jvm.functions.Function1) rememberedValue);
        TextComposables.textItem(str, id.subtitle, this.onItemClick, onKeyEvent, impl);
        impl.endReplaceGroup();
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) scope, ((Number) index).intValue(), (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
