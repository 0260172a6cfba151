package app.ui.theme;

import D0.B_2;
import V7.Unit;
import Z7.Continuation;
import b8.SuspendLambda;
import k8.Function2;
import v8.CoroutineScope;

/**
 * A suspend block that runs the initial-focus logging only when the captured flag is set.
 */
public final class InitialFocusLambda extends SuspendLambda implements Function2 {
    public final boolean $onMutate$inlined;
    public final B_2 $focusTarget;

    public InitialFocusLambda(boolean z, B_2 focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$onMutate$inlined = z;
        this.$focusTarget = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance that carries the same flag and focus target.
        return new InitialFocusLambda(this.$onMutate$inlined, this.$focusTarget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialFocusLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.CoroutineSingletons coroutineSingletons = a8.CoroutineSingletons.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        // When the flag is false the block finishes without any call.
        if (this.$onMutate$inlined) {
            // Passes the focus target along with the tag and message strings.
            FocusHelpers.log(this.$focusTarget, "FocusHelpers", "Initial TV focus");
        }
        return Unit.INSTANCE;
    }
}
