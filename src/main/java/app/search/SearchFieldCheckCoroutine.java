/*
 * Suspend block that, when isQueryEmpty holds false, calls EventLogger.log with the stored focus
 * requester and the labels "SearchScreen" and "Search field". When the state holds true it does
 * nothing, and in either case it finishes without suspending.
 */
package app.search;

import app.ui.theme.EventLogger;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchFieldCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester screenState;
    public final MutableState isQueryEmpty;

    public SearchFieldCheckCoroutine(androidx.compose.ui.focus.FocusRequester analytics, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.screenState = analytics;
        this.isQueryEmpty = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is ignored; each run gets a new instance that shares the
        // same requester and state.
        return new SearchFieldCheckCoroutine(this.screenState, continuation, this.isQueryEmpty);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchFieldCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // The state must hold a non-null Boolean, since its value is unboxed directly.
        if (!((Boolean) this.isQueryEmpty.getValue()).booleanValue()) {
            EventLogger.log(this.screenState, "SearchScreen", "Search field");
        }
        return Unit.INSTANCE;
    }
}
