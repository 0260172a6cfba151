package app.guide;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that calls D0.B_2.a on the captured value only when the clear flag is true.
 */
public final class ConditionalCacheClearCoroutine extends SuspendLambda implements Function2 {
    public final boolean $clearEnabled;
    public final D0.B_2 $cache;

    public ConditionalCacheClearCoroutine(boolean z, D0.B_2 cache, Continuation continuation) {
        super(2, continuation);
        this.$clearEnabled = z;
        $cache = cache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalCacheClearCoroutine(this.$clearEnabled, $cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalCacheClearCoroutine coroutine = (ConditionalCacheClearCoroutine) create((v8.x_2) obj, (Continuation) obj2);
        // The body runs at once and finishes without suspending.
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        // When the flag is false the coroutine finishes and does nothing.
        if (this.$clearEnabled) {
            D0.B_2.a($cache);
        }
        return Unit.INSTANCE;
    }
}
