/*
 * Runs one of five small actions chosen by kind. Each kind reads owner as a different type and
 * uses position as a threshold, slot number, action code or text offset. Kinds 0 and 1 report
 * whether a lazy list or grid has scrolled to within position items of its end, and kind 2 tears
 * down one multi-view slot. Kind 3 handles a text field keyboard action, and any other kind maps a
 * text offset to its line.
 */
package app.ui.compose;

import com.bririro.app.ui.screens.multiview.MultiViewViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import multiview.MultiViewSlots;
import multiview.SlotState;

import kotlinx.coroutines.flow.MutableStateFlow;

/** kotlin.jvm.functions.Function0 for end-of-list checks, multi-view slot removal and keyboard actions. */
public final class LazyActionThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;
    public final int position;

    public LazyActionThunk(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyListLayoutInfo info = ((androidx.compose.foundation.lazy.LazyListState) owner).getLayoutInfo();
                int total = info.getTotalItemsCount();
                boolean visible = false;
                if (total != 0) {
                    androidx.compose.foundation.lazy.LazyListItemInfo line = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) info.getVisibleItemsInfo());
                    // Near-end test: with 50 items and position 5 the bound is 44, so a last
                    // visible index of 44 or more gives true. An empty list, or one with no
                    // visible items, leaves false.
                    if (line != null && line.getIndex() >= (total - 1) - position) visible = true;
                }
                return visible;
            }
            case 1: {
                androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo info = ((androidx.compose.foundation.lazy.grid.LazyGridState) owner).getLayoutInfo();
                int total = info.getTotalItemsCount();
                boolean visible = false;
                if (total != 0) {
                    androidx.compose.foundation.lazy.grid.LazyGridItemInfo line = (androidx.compose.foundation.lazy.grid.LazyGridItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) info.getVisibleItemsInfo());
                    // Same bound for grids, counted in items rather than rows: with 30 items and
                    // position 3, the last visible index must reach 26.
                    if (line != null && line.getIndex() >= (total - 1) - position) visible = true;
                }
                return visible;
            }
            case 2: {
                MultiViewViewModel viewModel = (MultiViewViewModel) owner;
                Map slotJobs = viewModel.slotJobs;
                // The slot's job is taken out of the map before it is cancelled, so a repeat call
                // finds null and cancels nothing. A slot that has no job is skipped.
                kotlinx.coroutines.Job task = (kotlinx.coroutines.Job) slotJobs.remove(Integer.valueOf(position));
                if (task != null) task.cancel(null);
                MultiViewSlots slotStore = viewModel.slotStore;
                // only slots 0..3 exist
                if (position >= 0 && position < 4) {
                    MutableStateFlow slots = slotStore.slots;
                    // A fresh mutable copy is edited and set back instead of the current list, so
                    // the value already in the flow is left unchanged and collectors see the new
                    // list.
                    ArrayList list = kotlin.collections.CollectionsKt.toMutableList((Collection) slots.getValue());
                    list.set(position, null);
                    slots.setValue(list);
                }
                MutableStateFlow uiState = viewModel.uiState;
                // The UI state is replaced with a copy of the current one built with the arguments
                // shown, whether or not the slot index was in range.
                uiState.setValue(SlotState.copyOf((SlotState) uiState.getValue(), null, false, null, null, null, null, null, 0, 4063));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode state = (androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode) owner;
                int option = position;
                // 6 and 5 move the focus, 7 acts on the software keyboard
                if (option == 6) {
                    ((androidx.compose.ui.focus.FocusOwnerImpl) (androidx.compose.ui.focus.FocusManager) androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf(state, androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager())).g(1, true);
                } else if (option == 5) {
                    ((androidx.compose.ui.focus.FocusOwnerImpl) (androidx.compose.ui.focus.FocusManager) androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf(state, androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager())).g(2, true);
                } else if (option == 7) {
                    ((androidx.compose.ui.platform.DelegatingSoftwareKeyboardController) state.V0()).hide();
                }
                // Returns true for every option, including those not handled above.
                return Boolean.TRUE;
            }
            default: {
                // Finds the line that contains offset position in the selectable's multi-paragraph
                // text layout.
                return ((androidx.compose.ui.text.TextLayoutResult) ((androidx.compose.foundation.text.selection.SelectableInfo) owner).getTextLayoutResult()).getMultiParagraph().getLineForOffset(position);
            }
        }
    }
}
