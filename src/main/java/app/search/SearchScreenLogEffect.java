/*
 * A coroutine body that logs one event naming the search screen and its search field through
 * EventLogger, passing the captured FocusRequester along. create makes a fresh instance bound to
 * the given continuation, and invoke runs invokeSuspend on it directly. invokeSuspend finishes in
 * one step with no suspension point.
 */
package app.search;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.theme.EventLogger;

public final class SearchScreenLogEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester searchState;

    public SearchScreenLogEffect(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.searchState = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchScreenLogEffect(this.searchState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast, but the body never uses it.
        SearchScreenLogEffect effect = (SearchScreenLogEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned. Because the body never
        // suspends, logging has finished by the time invoke returns.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value holds a failure, this rethrows it before any logging happens.
        ResultKt.throwOnFailure(obj);
        EventLogger.logEvent(this.searchState, "SearchScreen", "Search field");
        return Unit.INSTANCE;
    }
}
