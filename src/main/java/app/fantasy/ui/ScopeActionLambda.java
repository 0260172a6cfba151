/*
 * Runs two actions in sequence when invoked: first the action stored on the FocusTarget, then the
 * onClick of the ChipRowItem, and then returns Unit. Both switch branches are the same, so variant
 * does not change the outcome.
 */
package app.fantasy.ui;

import app.compose.focus.FocusTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeActionLambda implements Function0<Unit> {
    public final int variant;
    public final FocusTarget holder;
    public final ChipRowItem scope;

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                // The order matters: holder's action runs before onClick, and if it throws,
                // onClick is not reached.
                this.holder.action.invoke();
                this.scope.onClick.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.holder.action.invoke();
                this.scope.onClick.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public ScopeActionLambda(FocusTarget holder, ChipRowItem scope, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.scope = scope;
    }
}
