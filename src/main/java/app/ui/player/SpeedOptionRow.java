/*
 * Renders one row of a lazy list of integer options. The entry at index is labelled through
 * PlayerDialogs.optionLabel and marked selected when it equals selectedOption. It is then shown
 * with PlayerDialogs.SelectableOptionRow. Its click action is a remembered IndexCallbackAction
 * built from the option and onOptionSelected. The row whose option equals the first entry of
 * focusOptions also gets the shared FocusRequester. The Object overload unboxes the index and
 * changed word and forwards to the typed invoke.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class SpeedOptionRow implements Function4 {
    public final List options;
    public final int selectedOption;
    public final Function1 onOptionSelected;
    public final List focusOptions;
    public final FocusRequester focusRequester;

    public SpeedOptionRow(List options, int selectedOption, Function1 onOptionSelected, List focusOptions, FocusRequester focusRequester) {
        this.options = options;
        this.selectedOption = selectedOption;
        this.onOptionSelected = onOptionSelected;
        this.focusOptions = focusOptions;
        this.focusRequester = focusRequester;
    }

    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // When bits 6 are clear the composer decides whether itemScope changed: 4 records a change
        // and 2 records the same value.
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 48 covers index: 32 records a new index and 16 the same one.
        if ((changed & 48) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // The body may skip only when the bits kept by 147 equal 146: itemScope the same (2),
        // index the same (16), bit 128 set and force bit 1 clear.
        boolean parametersChanged = (dirty & 147) != 146;
        int skipFlag = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if ((parametersChanged || !composerImpl.getSkipping())) {
            // index must be inside options, and the element must be a Number.
            int option = ((Number) this.options.get(index)).intValue();
            composerImpl.startReplaceGroup(-89975577);
            // The label is resolved within this composition, since optionLabel receives the
            // composer.
            String label = PlayerDialogs.optionLabel(option, composerImpl);
            boolean isSelected = option == this.selectedOption;
            Function1 function1 = this.onOptionSelected;
            // Keyed on the callback and the option only. Unlike the speed list, no dismiss action
            // is captured here, so none is part of the key.
            boolean invalid = composerImpl.changed(function1) | composerImpl.changed(option);
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new IndexCallbackAction(option, function1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // Throws NoSuchElementException if focusOptions is empty.
            int firstOption = ((Number) CollectionsKt.first(this.focusOptions)).intValue();
            Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // The first option receives the dialog's initial focus
            if (option == firstOption) {
                modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, this.focusRequester);
            }
            PlayerDialogs.SelectableOptionRow(label, isSelected, onClick, modifier, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            // A skipped row keeps its earlier composed output.
            composerImpl.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // The index and changed arguments must be Numbers, and the result is always Unit.
        invoke((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
