/*
 * Five-argument suspending function that takes four whole-second counts and returns a
 * ProviderSyncAction holding each one converted to milliseconds. invoke unboxes the four numbers
 * into a fresh instance and then runs invokeSuspend, which finishes without suspending.
 */
package app.player.coroutines;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SecondsToMillisFunction extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // intValue drops any fraction and keeps only the low 32 bits of a larger Long, so the
        // conversion starts from that int.
        int i = ((Number) obj).intValue();
        int i2 = ((Number) obj2).intValue();
        int i3 = ((Number) obj3).intValue();
        int i4 = ((Number) obj4).intValue();
        Continuation continuation = (Continuation) obj5;
        SecondsToMillisFunction secondsToMillisFunction = new SecondsToMillisFunction(5, continuation);
        secondsToMillisFunction.I$0 = i;
        secondsToMillisFunction.I$1 = i2;
        secondsToMillisFunction.I$2 = i3;
        secondsToMillisFunction.I$3 = i4;
        return secondsToMillisFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.I$0;
        int i2 = this.I$1;
        int i3 = this.I$2;
        int i4 = this.I$3;
        ResultKt.throwOnFailure(obj);
        // The 1000L literal widens each int to long before multiplying, so 3,000,000 seconds gives
        // 3,000,000,000 ms instead of overflowing int. The four values keep their argument order.
        return new ProviderSyncAction(i * 1000L, i2 * 1000L, i3 * 1000L, i4 * 1000L);
    }

    public SecondsToMillisFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
