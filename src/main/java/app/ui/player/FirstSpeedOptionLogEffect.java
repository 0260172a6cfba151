/*
 * Runs a coroutine body once that passes the stored FocusRequester to EventLogger.requestFocus,
 * together with the speed dialog's name and a label for its first option. invoke builds a fresh
 * instance through create and then calls invokeSuspend directly. That call never suspends and
 * returns Unit.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.theme.EventLogger;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FirstSpeedOptionLogEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;

    public FirstSpeedOptionLogEffect(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the requester into a new instance bound to the given continuation. The scope
        // argument plays no part in the result.
        return new FirstSpeedOptionLogEffect(this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstSpeedOptionLogEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, so no focus request is made in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        EventLogger.requestFocus(this.focusRequester, "PlayerSpeedSelectionDialog", "First speed option");
        return Unit.INSTANCE;
    }
}
