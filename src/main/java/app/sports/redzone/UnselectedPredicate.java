/*
 * Suspend predicate over RedZoneUiState that yields true once the state is no longer loading.
 * create stores the incoming state in a new instance, invoke runs that instance's body at once,
 * and the body returns the Boolean negation of isLoading without suspending.
 */
package app.sports.redzone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UnselectedPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call gives each state its own object, so overlapping calls never
        // share the state field.
        UnselectedPredicate unselectedPredicate = new UnselectedPredicate(2, continuation);
        unselectedPredicate.state = obj;
        return unselectedPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnselectedPredicate) create((RedZoneUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RedZoneUiState redZoneUiState = (RedZoneUiState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example isLoading true gives false, and isLoading false gives true.
        return Boolean.valueOf(!redZoneUiState.isLoading);
    }

    public UnselectedPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
