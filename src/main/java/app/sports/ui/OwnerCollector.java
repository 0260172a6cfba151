package app.sports.ui;

import core.Unit;
import coroutines.Continuation;
import app.focus.Analytics;
import functions.Function2;
import lambdas.SuspendLambda;
import results.ResultKt;
import scopes.CoroutineScope;
import suspension.CoroutineSingletons;

public final class OwnerCollector extends SuspendLambda implements Function2 {
    public final Analytics owner;
    public Object value;

    public OwnerCollector(Analytics analytics, Continuation continuation) {
        super(2, continuation);
        this.owner = analytics;
    }

    public Continuation create(Object obj, Continuation continuation) {
        OwnerCollector collector = new OwnerCollector(this.owner, continuation);
        collector.value = obj;
        return collector;
    }

    public Object invoke(Object obj, Object obj2) {
        return ((OwnerCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.UNIT);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(result);
        Analytics analytics = this.owner;
        try {
            Analytics.run(analytics);
            return Unit.UNIT;
        } catch (Throwable th) {
            ResultKt.wrapFailure(th);
            return Unit.UNIT;
        }
    }
}
