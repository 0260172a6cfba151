/*
 * Flips a captured boolean and hands the result to a change callback, but only while enabled.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;

public final class InvertedToggleAction implements Function0 {
    public final int index;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChange;
    /**
     * Holds the value captured at construction; invoke sends its negation, so true sends false,
     * and the value does not follow later changes.
     */
    public final boolean value;

    public InvertedToggleAction(boolean z, kotlin.jvm.functions.Function1 function1, boolean z2, int i) {
        this.index = i;
        this.enabled = z;
        this.onChange = function1;
        this.value = z2;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        kotlin.jvm.functions.Function1 function1 = this.onChange;
        boolean z = this.value;
        switch (i) {
            // Both branches behave the same: when disabled they do nothing and return Unit.
            case 0:
                if (this.enabled) {
                    function1.invoke(Boolean.valueOf(!z));
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.enabled) {
                    function1.invoke(Boolean.valueOf(!z));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
