package app.ui.player;

/**
 * Applies a seek when the user releases the seek bar; classId selects which of the two call sites created it.
 */
public final class SeekOnReleaseAction implements k8.a_2 {
    public final int classId;
    public final long duration;
    public final k0.g0_2 fractionState;
    public final k0.p1_2 primaryCallback;
    public final k0.p1_2 secondaryCallback;
    public final k0.g0_2 activeState;
    public final k0.p1_2 extraCallback;

    public SeekOnReleaseAction(long duration, k0.g0_2 fractionState, k0.p1_2 primaryCallback, k0.p1_2 secondaryCallback, k0.g0_2 activeState, k0.p1_2 extraCallback) {
        this.classId = 0;
        this.duration = duration;
        this.fractionState = fractionState;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.activeState = activeState;
        this.extraCallback = extraCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The fraction is clamped to 0..1 first, so out-of-range drags never produce
                // negative or past-end positions.
                float fraction = w5.a_2.m(((Number) this.fractionState.getValue()).floatValue(), 0.0f, 1.0f);
                // At 0.995 or above, the release counts as reaching the end and calls the primary
                // action instead of seeking. Below that, the position is fraction × duration, for
                // example 0.5 × 1000 = 500.
                if (fraction >= 0.995f) {
                    ((k8.a_2) this.primaryCallback.getValue()).invoke();
                } else {
                    ((k8.c_2) this.secondaryCallback.getValue()).invoke(Long.valueOf((long) (fraction * this.duration)));
                }
                // The active flag is reported false and cleared only if it was set, so the false
                // callback fires at most once per release.
                k0.g0_2 mutableState = this.activeState;
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    ((k8.c_2) this.extraCallback.getValue()).invoke(Boolean.FALSE);
                    mutableState.setValue(Boolean.FALSE);
                }
                return V7.F_2.a;
            default:
                long duration = this.duration;
                // A zero or negative duration skips the seek. The flag reset and the null callback
                // still run.
                if (duration > 0) {
                    ((k8.c_2) this.primaryCallback.getValue()).invoke(Long.valueOf((long) (w5.a_2.m(((Number) this.fractionState.getValue()).floatValue(), 0.0f, 1.0f) * duration)));
                }
                // In this variant, secondaryCallback receives the false flag and extraCallback
                // always receives null.
                k0.g0_2 mutableState2 = this.activeState;
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    ((k8.c_2) this.secondaryCallback.getValue()).invoke(Boolean.FALSE);
                    mutableState2.setValue(Boolean.FALSE);
                }
                ((k8.c_2) this.extraCallback.getValue()).invoke(null);
                return V7.F_2.a;
        }
    }

    /**
     * Same field types as the first constructor, but the callbacks take different roles:
     * primaryCallback seeks, secondaryCallback reports the flag.
     */
    public SeekOnReleaseAction(long duration, k0.p1_2 primaryCallback, k0.g0_2 fractionState, k0.g0_2 activeState, k0.p1_2 secondaryCallback, k0.p1_2 extraCallback) {
        this.classId = 1;
        this.duration = duration;
        this.primaryCallback = primaryCallback;
        this.fractionState = fractionState;
        this.activeState = activeState;
        this.secondaryCallback = secondaryCallback;
        this.extraCallback = extraCallback;
    }
}
