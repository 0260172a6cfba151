/*
 * Wraps one of four zero-argument UI actions, chosen by kind, so a single Function0 type can serve
 * as several dialog and text-field handlers. Kinds 0 and 1 hand the stored lambdas and state to
 * TextComposables.handleDialogAction. Kind 2 clears a state and runs one of two lambdas. Kind 3,
 * which the four-argument constructor sets, sends the texts of two text-field states to a
 * two-argument callback.
 */
package app.ui.player;

public final class ActionHandler implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean flag;
    /**
     * Holds a Function0 for kinds 0 to 2 and a Function2 for kind 3, so it is typed as the common
     * kotlin.Function and cast in invoke by kind.
     */
    public final kotlin.Function callback;
    public final Object action;
    public final androidx.compose.runtime.MutableState state;

    public ActionHandler(boolean flag, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.callback = callback;
        this.action = action;
        this.state = state;
    }

    public ActionHandler(boolean flag, kotlin.jvm.functions.Function2 callback, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState action) {
        this.kind = 3;
        this.flag = flag;
        this.callback = callback;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0 function0;
        switch (this.kind) {
            case 0:
                TextComposables.handleDialogAction((kotlin.jvm.functions.Function0)this.action, this.state, this.flag, (kotlin.jvm.functions.Function0)this.callback);
                return kotlin.Unit.INSTANCE;
            case 1:
                TextComposables.handleDialogAction((kotlin.jvm.functions.Function0)this.action, this.state, this.flag, (kotlin.jvm.functions.Function0)this.callback);
                return kotlin.Unit.INSTANCE;
            case 2:
                // The state is reset before the chosen lambda runs, so that lambda already sees it
                // as null.
                this.state.setValue(null);
                if (this.flag) {
                    function0 = (kotlin.jvm.functions.Function0)this.callback;
                } else {
                    function0 = (kotlin.jvm.functions.Function0)this.action;
                }
                function0.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                break;
        }
        // Kind 3 sends nothing when flag is true. Otherwise both states must hold a
        // TextFieldValue, and their plain texts (annotations dropped) go to the callback, from
        // state first and then from action.
        if (!this.flag) {
            ((kotlin.jvm.functions.Function2)this.callback).invoke(((androidx.compose.ui.text.input.TextFieldValue)this.state.getValue()).getAnnotatedString().getText(), ((androidx.compose.ui.text.input.TextFieldValue)((androidx.compose.runtime.MutableState)this.action).getValue()).getAnnotatedString().getText());
        }
        return kotlin.Unit.INSTANCE;
    }
}
