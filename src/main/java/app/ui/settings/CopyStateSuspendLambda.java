/*
 * Suspend lambdas that take a LiveCursor and a Long and return a copy of the LiveCursor with one
 * field set from the Long; arity chooses the field. invoke builds a fresh instance with the same
 * arity, stores both arguments on it and runs invokeSuspend at once. Because the body never
 * suspends, the copy comes back directly. Each copy$default call fills every parameter with a
 * placeholder and lets its three bitmasks mark which parameters keep the receiver's values.
 */
package app.ui.settings;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class CopyStateSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Filled by invoke just before invokeSuspend reads it. It may be null: cases 0 and 2 pass a
     * null on unchanged, and case 1 turns it into -999L.
     */
    public Long longValue;
    public LiveCursor stateSnapshot;
    public final int arity;

    public CopyStateSuspendLambda(int parameterCount, int arity, Continuation continuation) {
        super(parameterCount, continuation);
        this.arity = arity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object stateArg, Object valueArg, Object continuationArg) {
        LiveCursor liveCursor = (LiveCursor) stateArg;
        Long value = (Long) valueArg;
        Continuation continuation = (Continuation) continuationArg;
        // The branches differ only in the arity handed to the new instance. The receiver's own
        // fields are never written, so repeated calls do not share state.
        switch (this.arity) {
            case 0: {
                CopyStateSuspendLambda lambda = new CopyStateSuspendLambda(3, 0, continuation);
                lambda.stateSnapshot = liveCursor;
                lambda.longValue = value;
                // Unit is passed as the resume result of the first and only step.
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CopyStateSuspendLambda lambda = new CopyStateSuspendLambda(3, 1, continuation);
                lambda.stateSnapshot = liveCursor;
                lambda.longValue = value;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CopyStateSuspendLambda lambda = new CopyStateSuspendLambda(3, 2, continuation);
                lambda.stateSnapshot = liveCursor;
                lambda.longValue = value;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        switch (this.arity) {
            case 0: {
                Long value = this.longValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if result is a failed Result; invoke passes Unit, so this check lets it
                // through.
                kotlin.ResultKt.throwOnFailure(result);
                // Kotlin's copy$default keeps the receiver's value for each parameter whose mask
                // bit is set. Here only bit 28 of the first mask is clear, so one parameter takes
                // a new value and every other argument is ignored.
                return LiveCursor.copy$default(this.stateSnapshot, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, value, null, null, false, false, null, 0, false, false, 0, false,
                        false, false, false, false, false, false, false, false, false, false, false, null, null,
                        null, null, null, null, null, false, 0L, false, false, false, false, false, null, null,
                        null, null, null, null, null, -268435457, -1, 511);
            }
            case 1: {
                Long value = this.longValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // The target slot is a primitive long, so a null Long maps to -999L: a Long of
                // 5000 is copied as 5000, and a null as -999. Only bit 27 of the second mask is
                // clear.
                return LiveCursor.copy$default(this.stateSnapshot, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, null, false, value != null ? value.longValue() : -999L, false, false,
                        false, false, false, null, null, null, null, null, null, null, -1, -134217729, 511);
            }
            default: {
                Long value = this.longValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // The third mask, 507, is 511 with bit 2 cleared, so the changed parameter lies in
                // the last group and receives the Long boxed, null included.
                return LiveCursor.copy$default(this.stateSnapshot, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0, null,
                        null, false, 0, 0, 0, 0, null, null, null, null, false, false, null, 0, false, false, 0,
                        false, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, null, false, 0L, false, false, false, false, false, value, null,
                        null, null, null, null, null, -1, -1, 507);
            }
        }
    }
}
