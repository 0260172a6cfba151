/*
 * Acts as the disposal step of a disposable effect: when the effect leaves composition, dispose
 * reports false to the stored callback. Mode 0 allows a null callback and then does nothing. Every
 * other mode calls the callback without a check, so it must be non-null for those modes.
 */
package app.fantasy.ui2;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectResult;

public final class FalseCallbackAction implements DisposableEffectResult {
    public final Function1 callback;
    public final int mode;

    public FalseCallbackAction(int n, Function1 function1) {
        this.mode = n;
        this.callback = function1;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0: {
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                return;
            }
            default: {
                this.callback.invoke(Boolean.FALSE);
                return;
            }
        }
    }
}
