/*
 * Suspend lambda that takes a List and yields Boolean true when the list has at least one element.
 * invoke builds a fresh instance through create on each call, stores the list in items, and then
 * runs invokeSuspend on that instance, so separate calls never share the items field.
 */
package app.player.coroutines;

import kotlin.ResultKt;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ListNotEmptyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;

    public ListNotEmptyContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ListNotEmptyContinuation listNotEmptyContinuation = new ListNotEmptyContinuation(2, continuation);
        listNotEmptyContinuation.items = obj;
        return listNotEmptyContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ListNotEmptyContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // An empty list gives false, and a null items value makes isEmpty throw
        // NullPointerException.
        Collection collection = (List) this.items;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, so isEmpty is never reached in that
        // case.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(!collection.isEmpty());
    }
}
