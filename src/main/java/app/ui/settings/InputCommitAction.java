package app.ui.settings;

import k8.a_2;

/**
 * Passes the current value of the state to the callback, with handling chosen by kind.
 */
public final class InputCommitAction implements a_2 {
    public final int kind;
    public final k0.g0_2 state;
    public final k8.c_2 action;

    public InputCommitAction(int kind, k0.g0_2 mutableState, k8.c_2 function1) {
        this.kind = kind;
        this.action = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        k8.c_2 function1 = this.action;
        k0.g0_2 mutableState = this.state;
        switch (kind) {
            case 0:
                // Kinds 0 and 3 pass the text trimmed by m0, while the default kind passes it
                // unchanged.
                function1.invoke(s8.j_2.m0((String) mutableState.getValue()).toString());
                return V7.F_2.a;
            case 1:
                String str = (String) mutableState.getValue();
                function1.invoke(str);
                // Kind 1 clears the field only after the callback returns, so the callback
                // receives the text that was entered.
                mutableState.setValue("");
                return V7.F_2.a;
            case 2:
                function1.invoke(Integer.valueOf(((Number) mutableState.getValue()).intValue()));
                return V7.F_2.a;
            case 3:
                function1.invoke(s8.j_2.m0((String) mutableState.getValue()).toString());
                return V7.F_2.a;
            case 4:
                Long l = (Long) mutableState.getValue();
                // Kind 4 does nothing when no id is set, and the callback never receives null.
                if (l != null) {
                    function1.invoke(l);
                }
                return V7.F_2.a;
            default:
                function1.invoke((String) mutableState.getValue());
                return V7.F_2.a;
        }
    }
}
