package app.ui.player;

import app.ui.theme.EventLogger;

import b8.i_2;

import l4.u_2;

import v8.x_2;

/**
 * A coroutine body that logs a focus event for the sleep-timer dialog.
 */
public final class SleepTimerEffect extends i_2 implements k8.e_2 {
    public final D0.B_2 focusRequester;

    public SleepTimerEffect(D0.B_2 focusRequester, Z7.c_2 continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new SleepTimerEffect(this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call goes through create, so each run gets its own continuation.
        return ((SleepTimerEffect)create((x_2)obj, (Z7.c_2)obj2)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 suspended = a8.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before logging.
        u_2.X(obj);
        EventLogger.log(this.focusRequester, "PlayerSleepTimerDialog", "First timer option");
        return V7.F_2.a;
    }
}
