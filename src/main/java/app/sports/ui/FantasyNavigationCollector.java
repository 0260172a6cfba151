package app.sports.ui;

import core.Unit;
import coroutines.Continuation;
import functions.Function0;
import functions.Function2;
import lambdas.SuspendLambda;
import results.ResultKt;
import runtime.LocalValue;
import runtime.MutableIntState;
import runtime.MutableIntStateImpl;
import runtime.MutableState;
import scopes.CoroutineScope;
import suspension.CoroutineSingletons;

// Coroutine: when the counter is non-zero, runs the action held in the state.
public final class FantasyNavigationCollector extends SuspendLambda implements Function2 {
    public final MutableState actionState;
    public final MutableIntState counter;

    public FantasyNavigationCollector(MutableState actionState, MutableIntState counter, Continuation continuation) {
        super(2, continuation);
        this.actionState = actionState;
        this.counter = counter;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((FantasyNavigationCollector)
            create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.UNIT);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new FantasyNavigationCollector(actionState, this.counter, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        LocalValue store = BrowseStore.localValue;
        if (((MutableIntStateImpl) this.counter).getIntValue() == 0) {
            return Unit.UNIT;
        }
        ((Function0) this.actionState.getValue()).invoke();
        return Unit.UNIT;
    }
}
