package app.ui.settings;

/**
 * Combines three flow values into a triple; it has no suspension point, so the result is returned
 * at once.
 */
public final class ReminderStateCoroutine extends b8.i_2 implements k8.g_2 {
    public boolean first;
    public Long second;
    public boolean third;

    public ReminderStateCoroutine(int arity, Z7.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object j(Object first, Object second, Object third, Object continuation) {
        boolean firstValue = (Boolean) first;
        Long secondValue = (Long) second;
        boolean thirdValue = (Boolean) third;
        Z7.c_2 cont = (Z7.c_2) continuation;
        // A new instance per call keeps concurrent combinations from sharing the first, second and
        // third fields.
        ReminderStateCoroutine reminderStateCoroutine = new ReminderStateCoroutine(4, cont);
        reminderStateCoroutine.first = firstValue;
        reminderStateCoroutine.second = secondValue;
        reminderStateCoroutine.third = thirdValue;
        return reminderStateCoroutine.invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean first = this.first;
        Long second = this.second;
        boolean third = this.third;
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(result);
        return new V7.r_2(first, second, third);
    }
}
