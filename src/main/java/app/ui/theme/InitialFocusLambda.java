/*
 * A coroutine body that logs an initial-focus event through EventLogger when its captured flag is
 * set, then completes without suspending. invoke builds a fresh copy through create for each call
 * and runs it with Unit as the resume value.
 */
package app.ui.theme;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitialFocusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $onMutate$inlined;
    public final FocusRequester $focusTarget;

    public InitialFocusLambda(boolean z, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$onMutate$inlined = z;
        this.$focusTarget = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitialFocusLambda(this.$onMutate$inlined, this.$focusTarget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialFocusLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any logging happens.
        kotlin.ResultKt.throwOnFailure(obj);
        // When the flag is false, nothing is logged and the coroutine still returns Unit. The
        // FocusRequester is handed to the logger as it is.
        if (this.$onMutate$inlined) {
            EventLogger.INSTANCE.log(this.$focusTarget, "FocusHelpers", "Initial TV focus");
        }
        return Unit.INSTANCE;
    }
}
