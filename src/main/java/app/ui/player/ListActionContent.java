/*
 * Adapts a (Composer, changed) composable lambda to show an option list:
 * TextComposables.OptionListDialog for kind 0 and OptionListPanel for any other kind. The captured
 * values reach either target in constructor order, and the incoming changed value is ignored.
 */
package app.ui.player;

import java.util.List;

public final class ListActionContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    public final List items;
    public final kotlin.jvm.functions.Function0 onItemClick;
    public final androidx.compose.ui.focus.FocusRequester onDismiss;
    public final androidx.compose.ui.focus.FocusRequester onConfirm;
    /**
     * Carries changed flags for the target call, not a list position. Invoke sets bit 1 before
     * updateChangedFlags, so a stored 0 becomes 1 and a stored 6 becomes 7.
     */
    public final int index;

    public ListActionContent(String title, List items, kotlin.jvm.functions.Function0 onItemClick, androidx.compose.ui.focus.FocusRequester onDismiss, androidx.compose.ui.focus.FocusRequester onConfirm, int index, int kind) {
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed value in obj2 is unboxed only as a type check; its value is not used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        ((Integer)obj2).intValue();
        switch (this.kind) {
            case 0:
                TextComposables.OptionListDialog(this.title, this.items, this.onItemClick, this.onDismiss, this.onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                TextComposables.OptionListPanel(this.title, this.items, this.onItemClick, this.onDismiss, this.onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
