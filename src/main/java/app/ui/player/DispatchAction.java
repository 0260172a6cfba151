/*
 * Adapts a (Composer, changed) composable lambda to one of two button-like composables chosen by
 * kind. Kind 0 comes from the first constructor and draws TextComposables.LabeledActionRow with a
 * String source and a Function0 action. Kind 1 comes from the second constructor and draws
 * SearchScreenKt.IconLabelButton with an ImageVector and a FocusRequester. In both cases the
 * captured index and count become the trailing integers, in place of the incoming changed value.
 */
package app.ui.player;

import app.search.SearchScreenKt;

public final class DispatchAction implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed by whichever constructor ran; the casts of source and action in invoke rely on it.
     */
    public final int kind;
    /**
     * Typed Object because it holds a String for kind 0 and an androidx.compose.ui.graphics.vector.ImageVector for kind 1; the casts in
     * invoke depend on kind.
     */
    public final Object source;
    public final String label;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * A kotlin.jvm.functions.Function0 for kind 0 and a androidx.compose.ui.focus.FocusRequester for kind 1.
     */
    public final Object action;
    public final boolean flag;
    public final int index;
    public final int count;

    public DispatchAction(String label, String source, boolean enabled, boolean flag, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, int index, int count) {
        this.kind = 0;
        this.label = label;
        this.source = source;
        this.enabled = enabled;
        this.flag = flag;
        this.onClick = onClick;
        this.action = action;
        this.modifier = modifier;
        this.index = index;
        this.count = count;
    }

    public DispatchAction(androidx.compose.ui.graphics.vector.ImageVector source, String label, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester action, boolean flag, int index, int count) {
        this.kind = 1;
        this.source = source;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.action = action;
        this.flag = flag;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composerImpl;
        switch (this.kind) {
            case 0:
                // The changed value in obj2 is cast and unboxed only as a type check and then
                // dropped, so a non-Integer throws here.
                composerImpl = (androidx.compose.runtime.Composer)obj;
                ((Integer)obj2).intValue();
                // Argument order differs per target: this call takes label before source, while
                // the icon button takes source first.
                TextComposables.LabeledActionRow(this.label, (String)this.source, this.enabled, this.flag, this.onClick, (kotlin.jvm.functions.Function0)this.action, this.modifier, composerImpl, this.index, this.count);
                return kotlin.Unit.INSTANCE;
            default:
                composerImpl = (androidx.compose.runtime.Composer)obj;
                ((Integer)obj2).intValue();
                SearchScreenKt.IconLabelButton((androidx.compose.ui.graphics.vector.ImageVector)this.source, this.label, this.enabled, this.onClick, this.modifier, (androidx.compose.ui.focus.FocusRequester)this.action, this.flag, composerImpl, this.index, this.count);
                return kotlin.Unit.INSTANCE;
        }
    }
}
