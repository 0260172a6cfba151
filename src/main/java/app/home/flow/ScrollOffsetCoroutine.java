/*
 * Serves two suspend blocks of arity three, picked by variant and sharing the value and target
 * fields. Variant 0 joins a Pair and a long into a Triple. Variant 1 turns a drag offset into a
 * new position on a captured SliderState. In both, invoke builds a fresh instance from the call's
 * arguments and runs invokeSuspend at once, which never suspends.
 */
package app.home.flow;

import kotlin.Pair;

import androidx.compose.ui.geometry.Offset;

import kotlin.Triple;

import androidx.compose.material3.SliderState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ScrollOffsetCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Holds the long argument in variant 0 and the Offset's a field in variant 1; invoke copies it
     * in before invokeSuspend runs.
     */
    public long value;

    // 0: pairs a value with a long, otherwise: applies a drag offset to the captured state
    public final int variant;

    /**
     * A Pair in variant 0, set by invoke; a SliderState in variant 1, set by its constructor and
     * handed to each new instance.
     */
    public Object target;

    public ScrollOffsetCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
        this.variant = 0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0: {
                Pair pair = (Pair) first;
                long longValue = ((Number) second).longValue();
                Continuation continuation = (Continuation) third;
                ScrollOffsetCoroutine scrollOffsetCoroutine = new ScrollOffsetCoroutine(3, continuation);
                scrollOffsetCoroutine.target = pair;
                scrollOffsetCoroutine.value = longValue;
                // Returns the Triple itself, so the caller gets the combined value: a Pair of A
                // and B with 7 gives Triple(A, B, 7).
                return scrollOffsetCoroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // The first argument is ignored in this branch; only the Offset and the
                // continuation are used.
                long offset = ((Offset) second).a;
                Continuation continuation = (Continuation) third;
                ScrollOffsetCoroutine scrollOffsetCoroutine = new ScrollOffsetCoroutine((SliderState) this.target, continuation);
                scrollOffsetCoroutine.value = offset;
                Unit unit = Unit.INSTANCE;
                scrollOffsetCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                Pair pair = (Pair) this.target;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new Triple(pair.getFirst(), pair.getSecond(), new Long(this.value));
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                long offset = this.value;
                SliderState state = (SliderState) this.target;
                // If state.h is true, the offset term is subtracted from state.g.h(); otherwise it
                // is used as is. state.m.h() is then taken off: with g.h() 100, an offset term of
                // 30 and m.h() 10, that gives 60 or 20.
                float position = (state.h ? state.g.h() - Offset.e(offset) : Offset.e(offset)) - state.m.h();
                state.n.i(position);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 1 constructor; target must be the SliderState state that invoke later casts.
     */
    public ScrollOffsetCoroutine(SliderState state, Continuation continuation) {
        super(3, continuation);
        this.variant = 1;
        this.target = state;
    }
}
