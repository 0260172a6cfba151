/*
 * Requests focus on one captured FocusRequester from inside a coroutine. invoke makes a fresh copy
 * through create, which binds the scope and continuation while sharing the requester, then runs
 * invokeSuspend inline. Any exception from the request is caught, so the call completes with Unit.
 */
package app.ui.settings;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs FocusRequester.cleanup once on the captured instance, inside a coroutine scope.
 */
public final class SafeCleanupAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create writes the first invoke argument here on the copy, and invokeSuspend reads it back as
     * a CoroutineScope.
     */
    public Object scope;
    public final FocusRequester masterBundle;

    /**
     * The FocusRequester instance is kept as given and reused by every copy made in create.
     */
    public SafeCleanupAction(FocusRequester serializedRep, Continuation completion) {
        super(2, completion);
        this.masterBundle = serializedRep;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SafeCleanupAction action = new SafeCleanupAction(this.masterBundle, completion);
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object handler, Object reporter) {
        // Casting the first argument to CoroutineScope throws ClassCastException for any other
        // non-null type.
        SafeCleanupAction action = (SafeCleanupAction) create((CoroutineScope) handler, (Continuation) reporter);
        Unit endLabel = Unit.INSTANCE;
        action.invokeSuspend(endLabel);
        return endLabel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope toStringMode = (CoroutineScope) this.scope;
        CoroutineSingletons descriptor = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failed result; invoke passes Unit, so that path
        // does not throw here.
        kotlin.ResultKt.throwOnFailure(result);
        FocusRequester remoteClasses = this.masterBundle;
        try {
            app.compose.focus.FocusRequests.requestFocus(remoteClasses);
        }
        catch (Throwable throwable) {
            // A failure is only wrapped as a result and otherwise ignored.
            kotlin.ResultKt.createFailure(throwable);
        }
        return Unit.INSTANCE;
    }
}
