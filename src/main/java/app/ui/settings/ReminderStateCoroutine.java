/*
 * Defines a four-argument suspend lambda that packs a Boolean, a Long and a Boolean into a Triple,
 * in that order. invoke builds a fresh instance for every call, stores the three values in its
 * fields and runs invokeSuspend at once. invokeSuspend returns the Triple without suspending.
 */
package app.ui.settings;

public final class ReminderStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public boolean first;
    public Long second;
    public boolean third;

    public ReminderStateCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object continuation) {
        // Unboxing means a null first or third argument throws NullPointerException. second stays
        // a Long, so it may be null inside the Triple.
        boolean firstValue = (Boolean) first;
        Long secondValue = (Long) second;
        boolean thirdValue = (Boolean) third;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        ReminderStateCoroutine reminderStateCoroutine = new ReminderStateCoroutine(4, cont);
        reminderStateCoroutine.first = firstValue;
        reminderStateCoroutine.second = secondValue;
        reminderStateCoroutine.third = thirdValue;
        return reminderStateCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean first = this.first;
        Long second = this.second;
        boolean third = this.third;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        return new kotlin.Triple(first, second, third);
    }
}
