package app.pin;

/**
 * Kinds 0 and 1 run both actions only while isActive reports visibleState as active; kinds 2 and
 * above first clear visibleState to null and then always run both.
 */
public final class ResetAndRunAction implements k8.a_2 {
    public final int kind;
    public final k8.a_2 firstAction;
    public final k8.a_2 secondAction;
    public final k0.g0_2 visibleState;

    public ResetAndRunAction(k8.a_2 firstAction, k8.a_2 secondAction, k0.g0_2 visibleState, int kind) {
        this.kind = kind;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (app.pin.ActionAdapter.isActive(visibleState)) {
                    this.firstAction.invoke();
                    secondAction.invoke();
                }
                return V7.F_2.a;
            case 1:
                if (app.pin.ActionAdapter.isActive(visibleState)) {
                    this.firstAction.invoke();
                    secondAction.invoke();
                }
                return V7.F_2.a;
            case 2:
                {
                    // The state is cleared before the actions run, so anything they read from it
                    // already sees null.
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return V7.F_2.a;
                }
            case 3:
                {
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return V7.F_2.a;
                }
            case 4:
                {
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return V7.F_2.a;
                }
            case 5:
                {
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return V7.F_2.a;
                }
            default:
                {
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return V7.F_2.a;
                }
        }
    }
}
