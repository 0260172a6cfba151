package app.sports.ui;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import lambdas.SuspendLambda;
import results.ResultKt;
import runtime.LocalValue;
import runtime.MutableIntState;
import runtime.MutableIntStateImpl;
import runtime.MutableState;
import runtime.State;
import scopes.CoroutineScope;
import suspension.CoroutineSingletons;

// Coroutine: sets the flag while the watched state is true; otherwise bumps the
// counter if the flag is already set.
public final class FantasyCounterCollector extends SuspendLambda implements Function2 {
    public final State flagState;
    public final MutableState countState;
    public final MutableIntState counter;

    public FantasyCounterCollector(State sportsUiState, MutableState boolVar, MutableIntState counter, Continuation continuation) {
        super(2, continuation);
        this.flagState = sportsUiState;
        this.countState = boolVar;
        this.counter = counter;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((FantasyCounterCollector)
            create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.UNIT);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        MutableState boolVar = this.countState;
        MutableIntState counter = this.counter;
        return new FantasyCounterCollector(this.flagState, boolVar, counter, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        LocalValue store = BrowseStore.localValue;
        if ((Boolean) this.flagState.getValue()) {
            this.countState.setValue(Boolean.TRUE);
            return Unit.UNIT;
        }
        if (((Boolean) this.countState.getValue()).booleanValue()) {
            MutableIntStateImpl inc = (MutableIntStateImpl) this.counter;
            inc.setIntValue(inc.getIntValue() + 1);
        }
        return Unit.UNIT;
    }
}
