/*
 * Suspending predicate that reports whether a list has any elements. invoke builds a fresh
 * instance through create holding the list, then runs invokeSuspend, which answers without
 * suspending.
 */
package app.player.coroutines;

import kotlin.ResultKt;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NonEmptyListPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        NonEmptyListPredicate nonEmptyListPredicate = new NonEmptyListPredicate(2, continuation);
        // The list is parked in L$0 on the new instance, so the instance this is called on keeps
        // no per-call state.
        nonEmptyListPredicate.L$0 = obj;
        return nonEmptyListPredicate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a List fails the cast with ClassCastException before any
        // work is done.
        return ((NonEmptyListPredicate) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Collection list = (List) this.L$0;
        ResultKt.throwOnFailure(obj);
        // Returns a boxed Boolean: an empty list gives false and one or more elements give true; a
        // null list throws NullPointerException here.
        return !list.isEmpty();
    }

    public NonEmptyListPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
