/*
 * A no-argument callback acting on three shared Compose states, chosen by mode: mode 1 routes a
 * back press, and every other mode, 0 included, resets the states. A reset sets the pending flag
 * to false and both request counters to null, so the next bump of either counter starts again at
 * 1.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackFocusAction implements Function0 {
    /**
     * Only the value 1 selects back routing; case 0 and the default branch run identical reset
     * code.
     */
    public final int mode;
    public final MutableState backPending;
    public final MutableState topTabRequest;
    public final MutableState guideTopTabRequest;
    public BackFocusAction(MutableState backPending, MutableState topTabRequest, MutableState guideTopTabRequest, int mode) {
        this.mode = mode;
        this.backPending = backPending;
        this.topTabRequest = topTabRequest;
        this.guideTopTabRequest = guideTopTabRequest;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.backPending.setValue(java.lang.Boolean.FALSE);
                this.topTabRequest.setValue(null);
                this.guideTopTabRequest.setValue(null);
                return Unit.INSTANCE;
            // In mode 1, a pending back goes to topTabRequest and clears the flag. Otherwise the
            // guide top tab request is bumped. Both counters are incremented by one, so each press
            // is a new value; a null value (after a reset) counts as zero.
            case 1: {
                MutableState backPending = this.backPending;
                // The flag is unboxed without a null check, so backPending must hold a Boolean
                // whenever mode 1 runs.
                if (((java.lang.Boolean) backPending.getValue()).booleanValue()) {
                    backPending.setValue(java.lang.Boolean.FALSE);
                    MutableState topTabRequest = this.topTabRequest;
                    Object topValue = topTabRequest.getValue();
                    // For example, a stored 3 becomes 4, and a null left by a reset becomes 1.
                    topTabRequest.setValue(Integer.valueOf(topValue == null ? 1 : ((java.lang.Number) topValue).intValue() + 1));
                } else {
                    // Only this branch logs; the pending branch writes no log line.
                    android.util.Log.i("BackFocus", "Guide Back → Guide top tab requestFocus");
                    MutableState guideTopTabRequest = this.guideTopTabRequest;
                    Object guideValue = guideTopTabRequest.getValue();
                    guideTopTabRequest.setValue(Integer.valueOf(guideValue == null ? 1 : ((java.lang.Number) guideValue).intValue() + 1));
                }
                return Unit.INSTANCE;
            }
            default:
                this.backPending.setValue(java.lang.Boolean.FALSE);
                this.topTabRequest.setValue(null);
                this.guideTopTabRequest.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
