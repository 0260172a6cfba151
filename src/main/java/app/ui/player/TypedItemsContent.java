/*
 * Renders one row of a lazy track list by taking the PlayerTrack at the given index from items and
 * showing its name and isSelected flag through ItemComposables.listItem. The callback handed to
 * listItem is a remembered CombinedSourceViewModel built from the filter type, the track and the
 * four selection callbacks. The row equal to the first entry of selectedItems gets the focus
 * requester unless the filter is TEXT. Caller flags and the composer decide first whether the row
 * may be skipped.
 */
package app.ui.player;

import app.playback.ItemType;
import app.playback.PlayerTrack;
import java.util.List;

public final class TypedItemsContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final ItemType filterType;
    public final kotlin.jvm.functions.Function1 onSelectFirst;
    public final kotlin.jvm.functions.Function1 onSelectSecond;
    public final kotlin.jvm.functions.Function1 onSelectThird;
    public final kotlin.jvm.functions.Function0 onSelectFourth;
    public final List selectedItems;
    public final androidx.compose.ui.focus.FocusRequester modifier;

    public TypedItemsContent(List items, ItemType filterType, kotlin.jvm.functions.Function1 onSelectFirst, kotlin.jvm.functions.Function1 onSelectSecond, kotlin.jvm.functions.Function1 onSelectThird, kotlin.jvm.functions.Function0 onSelectFourth, List selectedItems, androidx.compose.ui.focus.FocusRequester modifier) {
        this.items = items;
        this.filterType = filterType;
        this.onSelectFirst = onSelectFirst;
        this.onSelectSecond = onSelectSecond;
        this.onSelectThird = onSelectThird;
        this.onSelectFourth = onSelectFourth;
        this.selectedItems = selectedItems;
        this.modifier = modifier;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int globalIndex, androidx.compose.runtime.Composer composer, int changed) {
        // Collect which of the scope and index arguments changed to decide whether to recompose
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 48 covers the index's flag bits; an unset pair is filled with 32 if the composer
        // sees a new index and 16 if not.
        if ((changed & 48) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(globalIndex) ? 32 : 16;
        }
        if (!((dirty & 147) != 146 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping())) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        // Throws if globalIndex is outside items or the element is not a PlayerTrack.
        PlayerTrack selectedItem = (PlayerTrack) this.items.get(globalIndex);
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startReplaceGroup(-384904926);
        String str = selectedItem.name;
        ItemType itemType = this.filterType;
        // Uses | instead of || so every changed call runs on each pass and records its value; the
        // filter is compared by ordinal, with -1 standing for null, and the track by identity via
        // changedInstance.
        boolean z =
            impl.changed(itemType == null ? -1 : itemType.ordinal()) |
            impl.changed(this.onSelectFirst) |
            impl.changedInstance(selectedItem) |
            impl.changed(this.onSelectSecond) |
            impl.changed(this.onSelectThird) |
            impl.changed(this.onSelectFourth);
        Object rememberedValue = impl.rememberedValue();
        if (z || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = new CombinedSourceViewModel(itemType, this.onSelectFirst, selectedItem, this.onSelectSecond, this.onSelectThird, this.onSelectFourth);
            impl.updateRememberedValue(rememberedValue);
        }
        // The remembered value is cast to Function0, so CombinedSourceViewModel must implement it.
        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        // Extra modifier applies only when the filter is not TEXT and this track equals the value
        // kotlin.collections.CollectionsKt.firstOrNull takes from selectedItems. So at most the tracks equal to that one value get
        // it.
        if (itemType != ItemType.TEXT && selectedItem.equals(kotlin.collections.CollectionsKt.firstOrNull(this.selectedItems))) {
            // If selectedItems is empty, firstOrNull gives null and equals(null) is false, so no
            // row gets the requester; a null filterType counts as not TEXT.
            modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, this.modifier);
        }
        ItemComposables.listItem(str, selectedItem.isSelected, function0, modifier, impl);
        impl.endReplaceGroup();
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) scope, ((Number) index).intValue(), (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
