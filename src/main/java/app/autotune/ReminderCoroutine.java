package app.autotune;

import D0.B_2;

import V7.F_2;

import l4.u_2;

import v8.x_2;

/**
 * A two-argument suspend lambda that runs B_2.a once on the controller.
 */
public final class ReminderCoroutine extends b8.i_2 implements k8.e_2 {
    public Object scope;
    public final B_2 controller;

    public ReminderCoroutine(B_2 controller, Z7.c_2 continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        ReminderCoroutine reminderCoroutine = new ReminderCoroutine(this.controller, continuation);
        reminderCoroutine.scope = obj;
        return reminderCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReminderCoroutine reminderCoroutine = (ReminderCoroutine) create((x_2) obj, (Z7.c_2) obj2);
        F_2 unit = F_2.a;
        // The call runs straight away and returns unit, so nothing here suspends.
        reminderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x_2 coroutineScope = (x_2) this.scope;
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        u_2.X(obj);
        B_2 controller = this.controller;
        // A throwable from the controller is passed to u_2.t rather than propagating out of the
        // coroutine.
        try {
            B_2.a(controller);
        } catch (Throwable th) {
            u_2.t(th);
        }
        return F_2.a;
    }
}
