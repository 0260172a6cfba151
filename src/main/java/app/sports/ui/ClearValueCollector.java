package app.sports.ui;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import lambdas.SuspendLambda;
import results.ResultKt;
import runtime.LocalValue;
import runtime.MutableState;
import scopes.CoroutineScope;
import suspension.CoroutineSingletons;

// Coroutine: clears the given state back to null.
public final class ClearValueCollector extends SuspendLambda implements Function2 {
    public final MutableState state;

    public ClearValueCollector(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ClearValueCollector(this.state, continuation);
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((ClearValueCollector)
            create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.UNIT);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        LocalValue store = BrowseStore.localValue;
        this.state.setValue(null);
        return Unit.UNIT;
    }
}
