/*
 * Runs two actions in a row as one callback; kind decides how a shared mutable state is used.
 * Kinds 0 and 1 run the actions only when ActionAdapter.isActive accepts the state. Every other
 * kind first clears the state to null and then runs them.
 */
package app.pin;

public final class ResetAndRunAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    /**
     * visibleState is shared with the code that built this callback, and kinds 2 and up write null
     * into it on every call.
     */
    public final androidx.compose.runtime.MutableState visibleState;

    public ResetAndRunAction(kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, androidx.compose.runtime.MutableState visibleState, int kind) {
        this.kind = kind;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // When isActive returns false, neither action runs. When it returns true,
                // firstAction always runs before secondAction.
                if (app.pin.ActionAdapter.isActive(visibleState)) {
                    this.firstAction.invoke();
                    secondAction.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (app.pin.ActionAdapter.isActive(visibleState)) {
                    this.firstAction.invoke();
                    secondAction.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                {
                    // The state is cleared first, so both actions already see null. Kinds 2 to 5
                    // and the default branch all behave alike.
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    visibleState.setValue(null);
                    this.firstAction.invoke();
                    secondAction.invoke();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
