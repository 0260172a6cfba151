/*
 * Turns a Boolean and an int into a StreamRequest, as a three-argument suspend lambda that
 * finishes without suspending. invoke makes a fresh instance for each call, stores the two
 * arguments in its fields and runs invokeSuspend at once, so the caller gets the StreamRequest
 * itself back.
 */
package app.player.coroutines;

import kotlin.ResultKt;

import app.playback.rewind.StreamRequest;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CombineFlagsStep extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean flag;
    public int value;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arity 3 matches Function3, and the third argument must be the Continuation or the cast
        // throws. A null first or second argument throws a NullPointerException when it is
        // unboxed.
        CombineFlagsStep combineFlagsStep = new CombineFlagsStep(3, (kotlin.coroutines.Continuation) obj3);
        combineFlagsStep.flag = ((Boolean) obj).booleanValue();
        combineFlagsStep.value = ((Number) obj2).intValue();
        return combineFlagsStep.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean flag = this.flag;
        int value = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The order is swapped: value goes first and flag second, so the inputs (true, 7) give
        // StreamRequest(7, true).
        return new StreamRequest(value, flag);
    }

    public CombineFlagsStep(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
