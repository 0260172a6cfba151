/*
 * Requests focus on a captured FocusRequester when run as a coroutine effect. create stores the
 * scope it is given in L$0, and invoke runs the body straight through and returns Unit.
 */
package app.sports.ui;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final FocusRequester $resource;

    public ReleaseEffect(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$resource = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares the same FocusRequester, so every run targets the same focus
        // target.
        ReleaseEffect releaseEffect = new ReleaseEffect(this.$resource, continuation);
        releaseEffect.L$0 = obj;
        return releaseEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReleaseEffect releaseEffect = (ReleaseEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        releaseEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // A failed incoming result is rethrown before any focus request is made.
        kotlin.ResultKt.throwOnFailure(obj);
        // a failed focus request is wrapped and dropped
        try {
            app.compose.focus.FocusRequests.requestFocus(this.$resource);
        } catch (Throwable th) {
            // The wrapped failure is not returned or rethrown, so the effect always finishes with
            // Unit.
            kotlin.ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
