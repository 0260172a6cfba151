package app.ui.settings;

import k8.a_2;

/**
 * Both cases behave the same way: when enabled, the callback receives the negation of the captured
 * value; when disabled, nothing is called.
 */
public final class InvertedToggleAction implements a_2 {
    public final int index;
    public final boolean enabled;
    public final k8.c_2 onChange;
    public final boolean value;

    public InvertedToggleAction(boolean z, k8.c_2 function1, boolean z2, int i) {
        this.index = i;
        this.enabled = z;
        this.onChange = function1;
        this.value = z2;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        k8.c_2 function1 = this.onChange;
        // The value is the one captured at construction, so the toggle flips that snapshot rather
        // than any later state.
        boolean z = this.value;
        switch (i) {
            case 0:
                if (this.enabled) {
                    function1.invoke(Boolean.valueOf(!z));
                }
                return V7.F_2.a;
            default:
                if (this.enabled) {
                    function1.invoke(Boolean.valueOf(!z));
                }
                return V7.F_2.a;
        }
    }
}
