package app.search;

import app.ui.theme.EventLogger;
import coroutines.Continuation;
import k0.MutableState;
import k8.Function2;
import kotlin.SuspendLambda;
import v8.CoroutineScope;
import V7.Unit;
import a8.CoroutineSingletons;

/**
 * Coroutine that logs a search-field event only while the query state holds false.
 */
public final class SearchFieldCheckCoroutine extends SuspendLambda implements Function2 {
    public final D0.B_2 screenState;
    public final MutableState isQueryEmpty;

    public SearchFieldCheckCoroutine(D0.B_2 analytics, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.screenState = analytics;
        this.isQueryEmpty = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchFieldCheckCoroutine(this.screenState, continuation, this.isQueryEmpty);
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchFieldCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        // isQueryEmpty must hold a Boolean; a null value would throw on unboxing.
        if (!((Boolean) this.isQueryEmpty.getValue()).booleanValue()) {
            EventLogger.log(this.screenState, "SearchScreen", "Search field");
        }
        return Unit.INSTANCE;
    }
}
