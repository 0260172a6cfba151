package app.ui.settings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine body that restores input focus when three conditions hold. If enabled is true and
 * both recordingState and stopState hold true, it requests focus on requester, shows the software
 * keyboard when a controller is present, and sets stopState back to false. create builds a fresh
 * instance from the captured values for each launch, and invoke runs that instance's body once.
 * The body never suspends, so it always completes in a single call.
 */
public final class DisposeRecordingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final androidx.compose.ui.focus.FocusRequester requester;
    public final androidx.compose.ui.platform.SoftwareKeyboardController controller;
    public final MutableState recordingState;
    public final MutableState stopState;

    public DisposeRecordingCoroutine(boolean enabled, androidx.compose.ui.focus.FocusRequester requester, androidx.compose.ui.platform.SoftwareKeyboardController controller,
            MutableState recordingState, MutableState stopState, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.enabled = enabled;
        this.requester = requester;
        this.controller = controller;
        this.recordingState = recordingState;
        this.stopState = stopState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState recordingState = this.recordingState;
        MutableState stopState = this.stopState;
        return new DisposeRecordingCoroutine(this.enabled, this.requester, this.controller, recordingState, stopState,
                continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke does not run this instance. It builds a new one through create and runs that
        // instance's body directly, returning Unit whatever the body returns.
        DisposeRecordingCoroutine coroutine = (DisposeRecordingCoroutine) create((CoroutineScope) scope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in result is rethrown before either state is read.
        kotlin.ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        // Both states are unboxed as Boolean, so a state holding null throws NullPointerException.
        // Because && short-circuits, stopState is not read at all when enabled or recordingState
        // is false.
        if (this.enabled && (Boolean) this.recordingState.getValue()) {
            MutableState stopState = this.stopState;
            if ((Boolean) stopState.getValue()) {
                app.compose.focus.FocusRequests.requestFocus(this.requester);
                androidx.compose.ui.platform.SoftwareKeyboardController controller = this.controller;
                if (controller != null) {
                    ((androidx.compose.ui.platform.DelegatingSoftwareKeyboardController) controller).show();
                }
                // Setting stopState to false after the focus work means later runs with the same
                // states do nothing until something sets stopState to true again.
                stopState.setValue(Boolean.FALSE);
            }
        }
        return unit;
    }
}
