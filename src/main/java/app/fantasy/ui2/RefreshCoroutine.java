/*
 * A suspend block that requests focus on the stored focus requester when run in a coroutine scope.
 * create makes a new instance per run that carries the same requester and the scope object. invoke
 * builds that instance, runs its body straight away and returns Unit. The body never suspends, so
 * it finishes in one step.
 */
package app.fantasy.ui2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester refresher;
    public Object scope;

    public RefreshCoroutine(androidx.compose.ui.focus.FocusRequester requester, Continuation continuation) {
        super(2, continuation);
        this.refresher = requester;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.refresher, continuation);
        refreshCoroutine.scope = object;
        return refreshCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (RefreshCoroutine)this.create((CoroutineScope)object, (Continuation)object2);
        // invoke ignores what invokeSuspend returns and always yields Unit.
        object2 = Unit.INSTANCE;
        ((RefreshCoroutine)object).invokeSuspend((Object)object2);
        return object2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any focus request.
        kotlin.ResultKt.throwOnFailure(object);
        androidx.compose.ui.focus.FocusRequester requester = this.refresher;
        // Any Throwable from the focus request is caught and wrapped by createFailure. The block
        // then returns Unit, so a failed request does not propagate to the caller.
        try {
            app.compose.focus.FocusRequests.requestFocus(requester);
        } catch (Throwable throwable) {
            kotlin.ResultKt.createFailure(throwable);
        }
        return Unit.INSTANCE;
    }
}
