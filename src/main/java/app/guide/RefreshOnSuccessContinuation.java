/*
 * Retries a focus request while a retry token is set and clears the token once the request does
 * not fail. Each launch goes through create, which copies the captured requester and token state
 * into a fresh instance. invoke runs the body once without suspending. A failed attempt leaves the
 * token non-zero, so a later run can try again.
 */
package app.guide;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.MutableState;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshOnSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Zero means no retry is pending; any other value makes the next run attempt the focus
     * request.
     */
    public final MutableState $retryToken$delegate;
    public final FocusRequester $loader;

    public RefreshOnSuccessContinuation(FocusRequester loader, Continuation continuation, MutableState retryToken) {
        super(2, continuation);
        this.$retryToken$delegate = retryToken;
        this.$loader = loader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState retryToken = this.$retryToken$delegate;
        RefreshOnSuccessContinuation refreshOnSuccessContinuation = new RefreshOnSuccessContinuation(this.$loader, continuation, retryToken);
        refreshOnSuccessContinuation.scope = obj;
        return refreshOnSuccessContinuation;
    }

    @Override
    public final Object invoke(Object x0, Object p1) {
        RefreshOnSuccessContinuation refreshOnSuccessContinuation = (RefreshOnSuccessContinuation) create((CoroutineScope) x0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        refreshOnSuccessContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState retryToken = this.$retryToken$delegate;
        // Unboxed through Number, so the state may hold any numeric type; a null value would
        // throw.
        int token = ((Number) retryToken.getValue()).intValue();
        Unit unit = Unit.INSTANCE;
        // With a token of 0, the run ends at once without touching the requester.
        if (token != 0) {
            FocusRequester loader = this.$loader;
            Object outcome;
            try {
                // Any throwable from the request becomes a failure value instead of escaping, so
                // the coroutine ends normally either way, and only the token shows the result.
                outcome = app.compose.focus.FocusRequests.requestFocus(loader);
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            // Clear the retry token only when the attempt succeeded
            if (!(outcome instanceof Result.Failure)) {
                retryToken.setValue(0);
            }
        }
        return unit;
    }
}
