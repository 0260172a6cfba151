/*
 * Supplies composable content for the speed selection dialog. invoke casts the runtime's composer
 * and changed value, then hands them to PlayerDialogs.speedSelectionContent along with the stored
 * width, focus requester, item list and two callbacks, returning that call's result directly.
 */
package app.ui.player;

import java.util.List;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBlockLambda implements Function2 {
    public final Function0 onAction;
    public final float width;
    public final Function1 onClick;
    public final List items;
    public final FocusRequester style;

    public ContentBlockLambda(float width, FocusRequester style, List items, Function0 onAction, Function1 onClick) {
        this.onAction = onAction;
        this.width = width;
        this.onClick = onClick;
        this.items = items;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unlike the dialog restart wrappers, this changed value is passed straight through, and a
        // null would fail on unboxing.
        int changed = (Integer) changedArg;
        Function0 onAction = this.onAction;
        Function1 onClick = this.onClick;
        List items = this.items;
        FocusRequester style = this.style;
        // The width is read straight from the field.
        return PlayerDialogs.speedSelectionContent(onAction, this.width, onClick, items, style, composer, changed);
    }
}
