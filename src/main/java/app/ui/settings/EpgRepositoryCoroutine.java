/*
 * Defines a suspend lambda that asks the held FocusRequester for focus once, through
 * FocusRequests.requestFocus, and then finishes with Unit. create builds a fresh instance for each
 * launch, and invoke runs the body at once without suspending.
 */
package app.ui.settings;

public final class EpgRepositoryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Despite its name this holds a FocusRequester. It is copied into every instance that create
     * makes.
     */
    public final androidx.compose.ui.focus.FocusRequester repository;

    public EpgRepositoryCoroutine(androidx.compose.ui.focus.FocusRequester repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new EpgRepositoryCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EpgRepositoryCoroutine coroutine = (EpgRepositoryCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any focus request is made.
        kotlin.ResultKt.throwOnFailure(result);
        app.compose.focus.FocusRequests.requestFocus(this.repository);
        return kotlin.Unit.INSTANCE;
    }
}
