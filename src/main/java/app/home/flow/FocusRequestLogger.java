/*
 * Runs a stored jump action when a trigger counter is non-zero. Before the call it logs the
 * trigger, the action's hash code and the overlay and sidebar flags under the BackFocus tag. Any
 * throwable from the action is caught and logged as a warning instead of being propagated. create
 * copies the captured states and keeps the coroutine scope, and invoke runs the body once without
 * suspending.
 */
package app.home.flow;

import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

public final class FocusRequestLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Must hold a Function0; its value is read only when the trigger is non-zero.
     */
    public final MutableState jumpAction;
    public final boolean overlayOpen;
    /**
     * Integer counter; zero means the body does nothing.
     */
    public final MutableState triggerState;
    public final MutableState sidebarState;

    public FocusRequestLogger(MutableState jumpActionState, boolean overlayOpenValue, MutableState triggerValue, MutableState sidebarValue, Continuation completion) {
        super(2, completion);
        this.jumpAction = jumpActionState;
        this.overlayOpen = overlayOpenValue;
        this.triggerState = triggerValue;
        this.sidebarState = sidebarValue;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        MutableState triggerState = this.triggerState;
        MutableState sidebarState = this.sidebarState;
        FocusRequestLogger logger = new FocusRequestLogger(jumpAction, overlayOpen, triggerState, sidebarState, completion);
        logger.scope = scope;
        return logger;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FocusRequestLogger logger = (FocusRequestLogger) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scopeInternal = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        State triggerState = this.triggerState;
        int trigger = ((Number) triggerState.getValue()).intValue();
        Unit unit = Unit.INSTANCE;
        // With trigger 0 the body returns at once, so neither the log line nor the action runs.
        if (trigger != 0) {
            Function0 jumpFn = (Function0) this.jumpAction.getValue();
            // The trigger is read again for the log line, so the logged value is the state at that
            // moment.
            int trigger2 = ((Number) triggerState.getValue()).intValue();
            int jumpHash = jumpFn.hashCode();
            boolean sidebar = ((Boolean) this.sidebarState.getValue()).booleanValue();
            Log.i("BackFocus", "HomeScreen trigger=" + trigger2 + " jumpFnHashCode=" + jumpHash + " activeTab=Watch TV overlayOpen=" + this.overlayOpen + " sidebarOpen=" + sidebar);
            Object requestFocusFailure;
            // The throwable is wrapped as a Result failure so it can be unwrapped and logged; the
            // body still returns Unit.
            try {
                jumpFn.invoke();
                requestFocusFailure = unit;
            } catch (Throwable th) {
                requestFocusFailure = ResultKt.createFailure(th);
            }
            Throwable failure = requestFocusFailure instanceof Result.Failure ? ((Result.Failure) requestFocusFailure).exception : null;
            if (failure != null) {
                Log.w("BackFocus", "requestFocus failed: " + failure.getMessage());
            }
        }
        return unit;
    }
}
