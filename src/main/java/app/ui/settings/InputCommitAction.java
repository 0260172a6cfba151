/*
 * Commits the current value of a Compose MutableState to a callback when invoked, as a no-argument
 * callback. The kind code chosen at construction decides how the value is read and passed on. Each
 * invoke reads the state's value at that moment.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;

public final class InputCommitAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final kotlin.jvm.functions.Function1 action;

    public InputCommitAction(int kind, androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function1 function1) {
        this.kind = kind;
        this.action = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 function1 = this.action;
        androidx.compose.runtime.MutableState mutableState = this.state;
        // Kinds 0 and 3 pass a trimmed string, so "  abc " arrives as "abc". The default kind
        // passes the text untrimmed.
        switch (kind) {
            case 0:
                function1.invoke(kotlin.text.StringsKt.trim((String) mutableState.getValue()).toString());
                return kotlin.Unit.INSTANCE;
            case 1:
                String str = (String) mutableState.getValue();
                function1.invoke(str);
                // Clearing comes after the callback, so the callback still receives the entered
                // text before the field is emptied.
                mutableState.setValue("");
                return kotlin.Unit.INSTANCE;
            case 2:
                // Any Number is narrowed to an int before boxing, so a stored 5L arrives as
                // Integer 5.
                function1.invoke(Integer.valueOf(((Number) mutableState.getValue()).intValue()));
                return kotlin.Unit.INSTANCE;
            case 3:
                function1.invoke(kotlin.text.StringsKt.trim((String) mutableState.getValue()).toString());
                return kotlin.Unit.INSTANCE;
            case 4:
                Long l = (Long) mutableState.getValue();
                // A null Long skips the callback entirely.
                if (l != null) {
                    function1.invoke(l);
                }
                return kotlin.Unit.INSTANCE;
            default:
                function1.invoke((String) mutableState.getValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
