package app.guide;

/**
 * Back-key and reset handling for the guide focus states. Modes 0 and any other value besides 1 do
 * the same thing: clear the pending back flag and null both tab requests.
 */
public final class BackFocusAction implements k8.a_2 {
    public final int mode;
    public final k0.g0_2 backPending;
    public final k0.g0_2 topTabRequest;
    public final k0.g0_2 guideTopTabRequest;
    public BackFocusAction(k0.g0_2 backPending, k0.g0_2 topTabRequest, k0.g0_2 guideTopTabRequest, int mode) {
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
                return V7.F_2.a;
            // In mode 1, a pending back goes to topTabRequest and clears the flag. Otherwise the
            // guide top tab request is bumped. Both counters are incremented by one, so each press
            // is a new value, and both must hold an Integer; a null value would throw.
            case 1: {
                k0.g0_2 backPending = this.backPending;
                if (((java.lang.Boolean) backPending.getValue()).booleanValue()) {
                    backPending.setValue(java.lang.Boolean.FALSE);
                    k0.g0_2 topTabRequest = this.topTabRequest;
                    topTabRequest.setValue(Integer.valueOf(((java.lang.Number) topTabRequest.getValue()).intValue() + 1));
                } else {
                    android.util.Log.i("BackFocus", "Guide Back → Guide top tab requestFocus");
                    k0.g0_2 guideTopTabRequest = this.guideTopTabRequest;
                    guideTopTabRequest.setValue(Integer.valueOf(((java.lang.Number) guideTopTabRequest.getValue()).intValue() + 1));
                }
                return V7.F_2.a;
            }
            default:
                this.backPending.setValue(java.lang.Boolean.FALSE);
                this.topTabRequest.setValue(null);
                this.guideTopTabRequest.setValue(null);
                return V7.F_2.a;
        }
    }
}
