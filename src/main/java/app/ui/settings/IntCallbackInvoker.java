/*
 * Delays a call of an int callback until it is invoked, in one of two modes chosen by the order of
 * the constructor arguments.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;

public final class IntCallbackInvoker implements Function0 {
    public final int index;
    public final Integer value;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Value-first order gives index 0, which skips the callback when the value is null.
     */
    public IntCallbackInvoker(Integer num, kotlin.jvm.functions.Function1 function1) {
        this.index = 0;
        this.value = num;
        this.callback = function1;
    }

    /**
     * Callback-first order gives index 1, which always calls the callback, even when the value is
     * null.
     */
    public IntCallbackInvoker(kotlin.jvm.functions.Function1 function1, Integer num) {
        this.index = 1;
        this.callback = function1;
        this.value = num;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Integer num = this.value;
                if (num != null) {
                    this.callback.invoke(num);
                }
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
