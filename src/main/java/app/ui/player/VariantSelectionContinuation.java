package app.ui.player;

import app.ui.theme.EventLogger;

import b8.i_2;

import l4.u_2;

import v8.x_2;

/**
 * Coroutine body that requests focus once, with the dialog and reason passed to the focus call,
 * and then completes.
 */
public final class VariantSelectionContinuation extends i_2 implements k8.e_2 {
    public final D0.B_2 focusRequester;

    public VariantSelectionContinuation(D0.B_2 focusRequester, Z7.c_2 completion) {
        // The 2 is the arity of invoke, which takes a scope and a completion.
        super(2, completion);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Z7.c_2 create(Object value, Z7.c_2 completion) {
        return new VariantSelectionContinuation(focusRequester, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is made for each invocation so the state is not shared between runs.
        VariantSelectionContinuation continuation = (VariantSelectionContinuation) create((x_2) scope, (Z7.c_2) completion);
        V7.F_2 unit = V7.F_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a8.a_2 suspended = a8.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any focus request is made.
        u_2.X(result);
        EventLogger.requestFocus(focusRequester, "ChannelVariantSelectionDialog", "Selected channel variant");
        return V7.F_2.a;
    }
}
