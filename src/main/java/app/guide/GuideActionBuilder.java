/*
 * Captures one action row's label, callbacks and focus requester. When invoked with a column
 * scope, composer and change mask, it forwards them to one of two row composables, chosen by mode.
 */
package app.guide;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GuideActionBuilder implements Function3 {
    /**
     * 0 selects guideActionRow; any other value selects guideActionRowVariant.
     */
    public final int mode;
    public final FocusRequester focusRequester;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String label;
    public final Function1 onSelect;
    public final Function1 onValueChange;

    /**
     * The constructor takes its arguments in the same order both row calls receive them, so a
     * value added here must go into the same slot in each call.
     */
    public GuideActionBuilder(String str, Function1 function1, Function0 function0, Function1 function12, FocusRequester focusRequester, Function0 function02, int i) {
        this.mode = i;
        this.label = str;
        this.onSelect = function1;
        this.onClick = function0;
        this.onValueChange = function12;
        this.focusRequester = focusRequester;
        this.onLongClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0:
                // The three invoke arguments are cast without checks, so passing anything but a
                // ColumnScope, a Composer and an Integer ends in a ClassCastException.
                return CompactGuideDialogs.guideActionRow(this.label, this.onSelect, this.onClick, this.onValueChange, this.focusRequester, this.onLongClick, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return CompactGuideDialogs.guideActionRowVariant(this.label, this.onSelect, this.onClick, this.onValueChange, this.focusRequester, this.onLongClick, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
