/*
 * Clears a search field and then runs the shared search-expanded handling. Invoking it sets the
 * field state to an empty value with the cursor at 0 and reports the empty string through
 * onQueryChange. It then passes its eight remaining captured values to
 * SelectionChipKt.onSearchExpanded in the order the constructor took them.
 */
package app.fantasy.ui;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextRangeKt;

public final class ResetSearchAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final androidx.compose.runtime.MutableState queryState;
    public final boolean enabled;
    public final boolean expanded;
    public final FocusRequester focusManager;
    public final SoftwareKeyboardController keyboardController;
    public final androidx.compose.runtime.MutableState focusedState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.relocation.BringIntoViewRequester requester;
    public final androidx.compose.runtime.MutableState pendingFocusState;

    public ResetSearchAction(kotlin.jvm.functions.Function1 function1, androidx.compose.runtime.MutableState mutableState, boolean z, boolean z2, FocusRequester focusManager, SoftwareKeyboardController keyboardController, androidx.compose.runtime.MutableState mutableState2, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.foundation.relocation.BringIntoViewRequester requester, androidx.compose.runtime.MutableState mutableState3) {
        this.onQueryChange = function1;
        this.queryState = mutableState;
        this.enabled = z;
        this.expanded = z2;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.focusedState = mutableState2;
        this.scope = coroutineScope;
        this.requester = requester;
        this.pendingFocusState = mutableState3;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // A fresh empty value, not just empty text, also resets the selection to a collapsed range
        // at 0, so no old cursor points past the end.
        TextFieldValue emptyValue = app.ui.theme.packed.TextFieldValues.textFieldValue("", TextRangeKt.TextRange(0, 0));
        // The local state is cleared before the callback runs, so a listener that reads queryState
        // during onQueryChange already sees the empty value.
        this.queryState.setValue(emptyValue);
        this.onQueryChange.invoke("");
        // The focus and keyboard handling runs after both clears, so it starts from an empty
        // query.
        SelectionChipKt.onSearchExpanded(this.enabled, this.expanded, this.focusManager, this.keyboardController, this.focusedState, this.scope, this.requester, this.pendingFocusState);
        return unit;
    }
}
